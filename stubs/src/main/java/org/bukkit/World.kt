/*
 * Stand-in for Bukkit's worlds, locations and world creators; the host creates the worlds.
 */
package org.bukkit

import org.bukkit.metadata.Metadatable

interface World : Metadatable {
    val name: String
}

data class Location(val world: World?, val x: Double, val y: Double, val z: Double)

class WorldCreator(val name: String)
