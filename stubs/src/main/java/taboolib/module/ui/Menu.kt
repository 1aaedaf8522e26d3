/*
 * Stand-in for TabooLib's menus: a menu holder ties an inventory to the menu that built it, and
 * raw titles let a vanilla inventory's title be a JSON text component.
 */
package taboolib.module.ui

import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder

interface Menu {
    fun build(): Inventory
}

class MenuHolder(val menu: Menu) : InventoryHolder {
    companion object {
        fun fromInventory(inventory: Inventory): Menu? = (inventory.holder as? MenuHolder)?.menu
    }
}

/** When set, the host reads inventory titles as JSON text components. */
var rawTitleInVanillaInventory = false

fun enableRawTitleInVanillaInventory() {
    rawTitleInVanillaInventory = true
}
