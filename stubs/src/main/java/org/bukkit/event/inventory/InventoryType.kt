/*
 * Stand-in for Bukkit's inventory types.
 */
package org.bukkit.event.inventory

enum class InventoryType(val defaultSize: Int) { CHEST(27), ANVIL(3), CRAFTING(5) }
