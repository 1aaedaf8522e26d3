/*
 * Stand-in for TabooLib's Bukkit helpers.
 */
package taboolib.platform.util

import taboolib.platform.BukkitPlugin

val bukkitPlugin: BukkitPlugin get() = BukkitPlugin.instance
