/*
 * Stand-in for the Minecraft server's inventories: items by slot.
 */
package org.bukkit.craftbukkit

import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.inventory.ItemStack

class CraftInventory(
    override val holder: InventoryHolder?,
    override val type: InventoryType,
    override val size: Int,
    override val title: String,
) : Inventory {

    private val items = arrayOfNulls<ItemStack>(size)

    /**
     * This stub stores the given stack itself, whereas Bukkit's CraftInventory stores a copy, so
     * later changes to that stack show here.
     */
    override fun setItem(index: Int, item: ItemStack?) {
        items[index] = item
    }

    override fun getItem(index: Int) = items[index]
}
