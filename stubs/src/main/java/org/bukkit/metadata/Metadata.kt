/*
 * Stand-in for Bukkit's metadata: values stored on a world or an entity under a key.
 */
package org.bukkit.metadata

import org.bukkit.plugin.java.JavaPlugin

interface MetadataValue {
    fun value(): Any?
}

class FixedMetadataValue(val owningPlugin: JavaPlugin?, private val value: Any?) : MetadataValue {
    override fun value() = value
}

interface Metadatable {

    fun setMetadata(key: String, value: MetadataValue)

    fun getMetadata(key: String): List<MetadataValue>

    fun hasMetadata(key: String): Boolean
}
