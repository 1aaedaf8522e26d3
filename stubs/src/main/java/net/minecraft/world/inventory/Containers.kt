/*
 * Stand-in for the Minecraft server's container menus and their window types.
 */
package net.minecraft.world.inventory

import org.bukkit.inventory.Inventory

/** An open container: its window id and the inventory shown. */
class Container(val containerId: Int, val inventory: Inventory)

class Containers<T> private constructor(private val name: String) {

    override fun toString() = name

    companion object {
        @JvmField val GENERIC_9x1 = Containers<Container>("GENERIC_9x1")
        @JvmField val GENERIC_9x2 = Containers<Container>("GENERIC_9x2")
        @JvmField val GENERIC_9x3 = Containers<Container>("GENERIC_9x3")
        @JvmField val GENERIC_9x4 = Containers<Container>("GENERIC_9x4")
        @JvmField val GENERIC_9x5 = Containers<Container>("GENERIC_9x5")
        @JvmField val GENERIC_9x6 = Containers<Container>("GENERIC_9x6")
        @JvmField val ANVIL = Containers<Container>("ANVIL")
    }
}
