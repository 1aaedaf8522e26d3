/*
 * Stand-in for TabooLib's lifecycle stages and @Awake: BukkitPlugin runs the @Awake functions of
 * its jar's classes at INIT when the plug-in loads and at ENABLE when it is enabled.
 */
package taboolib.common

enum class LifeCycle { INIT, ENABLE }
