/*
 * Stand-in for Bukkit's server access: inventories and worlds are created by the host stand-in.
 */
package org.bukkit

import org.bukkit.craftbukkit.CraftInventory
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder

object Bukkit {

    fun createInventory(holder: InventoryHolder?, type: InventoryType, title: String): Inventory =
        CraftInventory(holder, type, type.defaultSize, title)

    fun createInventory(holder: InventoryHolder?, size: Int, title: String): Inventory =
        CraftInventory(holder, InventoryType.CHEST, size, title)

    private val worlds = LinkedHashMap<String, World>()

    /** The world of that name, created on first use. */
    fun createWorld(creator: WorldCreator): World = worlds.getOrPut(creator.name) { CraftWorld(creator.name) }
}

/** Stand-in for Bukkit's item types. */
enum class Material { AIR, PAPER }
