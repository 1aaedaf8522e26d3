/*
 * Builds a one-row menu that opens as an anvil inventory, optionally wrapped as a virtual
 * inventory. Only the first three layout cells are filled in. onRename only stores the callback in
 * renameCallback.
 */
package me.asgard.frontier.flexui.menu

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import taboolib.module.ui.MenuHolder
import taboolib.module.ui.type.Basic
import taboolib.module.ui.virtual.virtualize

/**
 * 构建一个新的铁砧菜单
 */
class FAnvil(title: String = "...") : FBasic(title) {

    internal var renameCallback: ((Player, String, Inventory) -> Unit)? = null

    init {
        // The layout is kept to one row because only its first line is ever read in build.
        rows(1)
    }

    fun onRename(callback: (Player, String, Inventory) -> Unit) {
        this.renameCallback = callback
    }

    override fun build(): Inventory {
        // 创建铁砧容器
        var inventory = Bukkit.createInventory(MenuHolder(this), InventoryType.ANVIL, title)
        // 虚拟容器
        if (virtualized) {
            // The anvil is wrapped before any item is set, so the items are written into the
            // virtual copy.
            inventory = inventory.virtualize()
        }
        // 创建物品
        if (slots.isNotEmpty()) {
            val line = slots[0]
            for (cel in line.indices) {
                // An anvil has slots 0 to 2, so a five-character layout line places only its first
                // three characters. A character with no mapped item becomes AIR.
                if (cel < 3) {
                    inventory.setItem(cel, items[line[cel]] ?: ItemStack(Material.AIR))
                }
            }
        }
        return inventory
    }

    /**
     * Build always uses MenuHolder(this), so a custom holder cannot be set here.
     */
    override fun holder(func: (Basic) -> MenuHolder) {
        error("Unsupported operation")
    }
}
