/*
 * Wraps a Bukkit world together with its settings and region manager.
 */
package me.asgard.frontier.abyss.api.worldmanager

import me.asgard.frontier.abyss.api.regionmanager.RegionManager
import taboolib.common.io.newFolder
import org.bukkit.World
import java.io.File

abstract class VigridWorld(val bukkitWorld: World, val settings: WorldSettings) {

    val name = bukkitWorld.name

    /**
     * Settings must be file-backed or the non-null assertion throws; the vigrid folder is made
     * beside that file.
     */
    val dataFolder = newFolder(settings.root.file!!.parentFile, "vigrid")

    abstract val regionManager: RegionManager

    fun saveSettings() = settings.root.saveToFile()

}
