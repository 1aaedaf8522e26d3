/*
 * Stand-in for the Minecraft server's worlds: a name and metadata.
 */
package org.bukkit.craftbukkit

import org.bukkit.World
import org.bukkit.metadata.MetadataValue

class CraftWorld(override val name: String) : World {

    private val metadata = HashMap<String, MutableList<MetadataValue>>()

    /**
     * Appends every value, where Bukkit replaces the one from the same plug-in.
     */
    override fun setMetadata(key: String, value: MetadataValue) {
        metadata.getOrPut(key) { ArrayList() } += value
    }

    override fun getMetadata(key: String): List<MetadataValue> = metadata[key].orEmpty()

    override fun hasMetadata(key: String) = metadata[key].orEmpty().isNotEmpty()
}
