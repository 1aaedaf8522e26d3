/*
 * Stand-in for TabooLib's virtual inventories: an inventory shown to a player through packets
 * alone; the host records the one a player has open.
 */
package taboolib.module.ui.virtual

import java.util.concurrent.ConcurrentHashMap
import org.bukkit.craftbukkit.Main
import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import taboolib.module.ui.Menu

class VirtualInventory(val bukkitInventory: Inventory, val storageContents: List<ItemStack>?) : Inventory by bukkitInventory

fun Inventory.virtualize(storageContents: List<ItemStack>? = null) = VirtualInventory(this, storageContents)

class RemoteInventory(val viewer: Player, val inventory: VirtualInventory) {
    var menu: Menu? = null
}

/** Hands the opened view the menu that handles it. */
fun RemoteInventory.inject(menu: Menu) {
    this.menu = menu
}

fun Player.openVirtualInventory(inventory: VirtualInventory): RemoteInventory {
    Main.deliver(name, "opened virtual: ${inventory.type}, ${inventory.size} slots, title ${Main.titleOf(inventory.title)}")
    return RemoteInventory(this, inventory).also { InventoryHandler.playerRemoteInventoryMap[name] = it }
}

object InventoryHandler {
    val playerRemoteInventoryMap = ConcurrentHashMap<String, RemoteInventory>()
}
