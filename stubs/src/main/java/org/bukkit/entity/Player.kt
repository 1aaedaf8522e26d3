/*
 * Stand-in for Bukkit's player: a command sender with an open inventory view.
 */
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryView

interface Player : CommandSender {

    val isOp: Boolean

    val openInventory: InventoryView

    fun openInventory(inventory: Inventory): InventoryView
}
