/*
 * Stand-in for TabooLib's @SubscribeEvent: BukkitPlugin registers the function for the event type
 * it takes.
 */
package taboolib.common.platform.event

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent
