/*
 * Stand-in for TabooLib's Bukkit helpers.
 */
package taboolib.platform.util

import org.bukkit.metadata.MetadataValue
import org.bukkit.metadata.Metadatable
import taboolib.platform.BukkitPlugin

val bukkitPlugin: BukkitPlugin get() = BukkitPlugin.instance

fun Metadatable.hasMeta(key: String) = hasMetadata(key)

fun Metadatable.getMetaFirstOrNull(key: String): MetadataValue? = getMetadata(key).firstOrNull()

/** The stored value as T. */
@Suppress("UNCHECKED_CAST")
fun <T> MetadataValue.cast(): T = value() as T
