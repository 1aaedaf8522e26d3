/*
 * Stand-in for the Minecraft server's player: an operator whose messages, chat components, packets
 * and opened inventories the host prints with the player's name. Opening an inventory gives it the
 * next container id (1 to 100) as the server does.
 */
package org.bukkit.craftbukkit.v1_20_R1.entity

import net.minecraft.server.level.EntityPlayer
import net.minecraft.world.inventory.Container
import org.bukkit.craftbukkit.CraftInventory
import org.bukkit.craftbukkit.Main
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryView

class CraftPlayer(override val name: String) : Player {

    val handle = EntityPlayer(Container(0, CraftInventory(null, InventoryType.CRAFTING, 5, "Crafting")))

    private var nextContainerId = 0

    override val isOp = true

    override val openInventory get() = InventoryView(handle.containerMenu.inventory)

    override fun sendMessage(message: String) = Main.deliver(name, "message: $message")

    override fun hasPermission(permission: String) = isOp

    override fun openInventory(inventory: Inventory): InventoryView {
        nextContainerId = nextContainerId % 100 + 1
        handle.containerMenu = Container(nextContainerId, inventory)
        Main.deliver(name, "opened: ${inventory.type} #$nextContainerId, ${inventory.size} slots, title ${Main.titleOf(inventory.title)}")
        return openInventory
    }
}
