/*
 * Holds one work region and several game regions for a world, delegating edits and saves to them.
 */
package me.asgard.frontier.abyss.api.regionmanager

import me.asgard.frontier.abyss.api.regionmanager.type.GameRegion
import me.asgard.frontier.abyss.api.regionmanager.type.WorkRegion
import me.asgard.frontier.abyss.api.worldmanager.VigridWorld
import org.bukkit.Location

abstract class RegionManager(val world: VigridWorld) {

    abstract val workspace: WorkRegion

    abstract val gamespace: List<GameRegion>

    /**
     * Builds the area from two corner locations through RegionArea.of before handing it to the
     * work region.
     */
    fun setWorkArea(min: Location, max: Location) = workspace.setWorkArea(RegionArea.of(min, max))

    /**
     * Saves the world's entire settings file, not only region data.
     */
    fun saveSettings() = world.settings.root.saveToFile()

}
