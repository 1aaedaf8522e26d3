package me.asgard.frontier.abyss.api.regionmanager

import org.bukkit.Location

/**
 * A box between two corners in exact double coordinates, ends included; equal by value.
 */
data class RegionArea(
    val minX: Double, val minY: Double, val minZ: Double,
    val maxX: Double, val maxY: Double, val maxZ: Double,
) {

    fun contains(x: Double, y: Double, z: Double) = x in minX..maxX && y in minY..maxY && z in minZ..maxZ

    companion object {

        /** The corners may come in either order. */
        fun of(min: Location, max: Location) = RegionArea(
            minOf(min.x, max.x), minOf(min.y, max.y), minOf(min.z, max.z),
            maxOf(min.x, max.x), maxOf(min.y, max.y), maxOf(min.z, max.z),
        )
    }
}
