/*
 * Stand-in for TabooLib's chest menu: a title, rows, a layout of characters and an item for each
 * character; build gives the inventory a player opens, virtual after virtualize.
 */
package taboolib.module.ui.type

import org.bukkit.Bukkit
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import taboolib.module.ui.Menu
import taboolib.module.ui.MenuHolder
import taboolib.module.ui.virtual.virtualize

open class Basic(var title: String = "chest") : Menu {

    private var rows = 1
    val slots = ArrayList<List<Char>>()
    val items = HashMap<Char, ItemStack>()
    private var virtual = false
    private var storageContents: List<ItemStack>? = null
    private var holderFunc: (Basic) -> MenuHolder = { MenuHolder(it) }

    fun rows(rows: Int) {
        this.rows = rows
    }

    fun map(vararg layout: String) {
        slots.clear()
        layout.forEach { slots += it.toList() }
        rows(maxOf(rows, layout.size))
    }

    fun set(char: Char, item: ItemStack) {
        items[char] = item
    }

    open fun virtualize(storageContents: List<ItemStack>? = null) {
        virtual = true
        this.storageContents = storageContents
    }

    open fun holder(func: (Basic) -> MenuHolder) {
        holderFunc = func
    }

    /**
     * In this stub, build only fills the mapped items; TabooLib's Basic also runs the callbacks
     * registered with onBuild.
     */
    override fun build(): Inventory {
        var inventory = Bukkit.createInventory(holderFunc(this), rows * 9, title)
        if (virtual) inventory = inventory.virtualize(storageContents)
        slots.forEachIndexed { y, line -> line.forEachIndexed { x, c -> items[c]?.let { inventory.setItem(y * 9 + x, it) } } }
        return inventory
    }
}
