/*
 * Per-world settings stored in a configuration, applied to a Bukkit world, with time and game rule
 * accessors.
 */
package me.asgard.frontier.abyss.api.worldmanager

import taboolib.module.configuration.Configuration
import org.bukkit.World

interface WorldSettings {

    val root: Configuration

    fun apply(world: World)

    /**
     * Declared to throw IllegalAccessException, so Java callers must handle it.
     */
    @Throws(IllegalAccessException::class)
    fun getTime(): Long

    @Throws(IllegalAccessException::class)
    fun setTime(time: Long)

    fun getGameRule(): Map<String, Any>

    fun setGameRule(map: Map<String, Any>)

    fun saveSettings() = root.saveToFile()

}
