/*
 * Work region that keeps named closed areas and resolves which of them contains a given point.
 */
package me.asgard.frontier.abyss.api.regionmanager.type

import me.asgard.frontier.abyss.api.regionmanager.Region
import me.asgard.frontier.abyss.api.regionmanager.RegionArea
import me.asgard.frontier.abyss.api.regionmanager.RegionManager
import taboolib.library.configuration.ConfigurationSection
import org.bukkit.Location

abstract class WorkRegion(manager: RegionManager, root: ConfigurationSection) : Region(manager, root) {

    abstract fun setWorkArea(area: RegionArea)

    abstract fun registerClosedArea(id: String, area: RegionArea)

    abstract fun unregisterClosedArea(id: String)

    fun getClosedArea(location: Location) = getClosedArea(location.x, location.y, location.z)

    /**
     * Scans entries in map iteration order and returns the first matching key, so overlapping
     * areas resolve by that order; null when no area contains the point.
     */
    fun getClosedArea(x: Double, y: Double, z: Double) = closedArea.entries.find { it.value.contains(x, y, z) }?.key

    abstract val closedArea: Map<String, RegionArea>

}
