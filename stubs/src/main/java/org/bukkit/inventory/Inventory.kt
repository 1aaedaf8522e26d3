/*
 * Stand-in for Bukkit's inventories, holders, views and item stacks.
 */
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.event.inventory.InventoryType

interface InventoryHolder

interface Inventory {

    val holder: InventoryHolder?
    val type: InventoryType
    val size: Int
    /** The title the host sends when the inventory is opened. */
    val title: String

    fun setItem(index: Int, item: ItemStack?)

    fun getItem(index: Int): ItemStack?
}

class InventoryView(val topInventory: Inventory)

data class ItemStack(val type: Material, val amount: Int = 1)
