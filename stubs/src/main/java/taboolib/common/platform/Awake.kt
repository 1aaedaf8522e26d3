/*
 * Stand-in for TabooLib's @Awake: marks a function that the lifecycle runs at the given stage.
 */
package taboolib.common.platform

import taboolib.common.LifeCycle

@Target(AnnotationTarget.FUNCTION)
annotation class Awake(val value: LifeCycle)
