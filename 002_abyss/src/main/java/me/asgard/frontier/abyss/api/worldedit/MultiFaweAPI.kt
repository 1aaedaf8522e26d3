/*
 * Abstraction over world-editing operations: running tasks asynchronously, pasting from and saving
 * to files, clearing a region of a world, and reading a player's two selection corners.
 */
package me.asgard.frontier.abyss.api.worldedit

import me.asgard.frontier.abyss.api.regionmanager.RegionArea
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Player
import java.io.File

interface MultiFaweAPI {

    fun async(func: Runnable)

    fun paste(file: File, location: Location)

    fun save(world: World, region: RegionArea, file: File)

    fun clear(world: World, region: RegionArea)

    fun isSelected(player: Player): Boolean

    fun getPos1(player: Player): Location

    fun getPos2(player: Player): Location

}
