/*
 * Checks flexui menus and the nms layer against the running test server. FBasic renders its
 * inventory title from registered components, containers and extra components. update opens a
 * virtualized menu for a player, and FAnvil maps layout characters onto its three slots.
 * nmsHandler builds window-open packets and chat components and tracks container ids.
 */
package me.asgard.frontier.flexui

import me.asgard.frontier.flexui.container.ContainerGroup
import me.asgard.frontier.flexui.menu.FAnvil
import me.asgard.frontier.flexui.menu.FBasic
import me.asgard.frontier.flexui.nms.nmsHandler
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow
import org.bukkit.Material
import org.bukkit.craftbukkit.Main
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import taboolib.module.chat.Components
import taboolib.module.ui.MenuHolder
import taboolib.module.ui.virtual.InventoryHandler
import taboolib.module.ui.virtual.VirtualInventory

class MenusTest {

    init {
        TestServer
    }

    /**
     * Width 0 adds no blanks, so the title text holds only the characters.
     */
    private fun image(c: Char, priority: Int = 0) = buildImageComponent(c, width = 0, priority = priority)

    @Test
    fun `the menu title is built from its components, containers and extras`() {
        val menu = FBasic()
        val seen = ArrayList<Char>()
        menu.onComponentBuild { seen += (it as ImageComponent).image }
        menu.withExtraComponents { listOf(image('e', -1)) }
        menu.registerComponent(image('a', 1))
        val group = ContainerGroup(mutableListOf(image('c')))
        menu.registerContainer(group)
        // The title reads "eca": the extra at priority -1, then the container's c at 0, then a at
        // 1. That single build() made five callbacks, e and a appearing twice.
        assertEquals("eca", Regex("\"text\":\"(\\w)\"").findAll(menu.build().title).joinToString("") { it.groupValues[1] })
        assertEquals(listOf('e', 'a', 'e', 'c', 'a'), seen)
        // getContainer finds a container by type and returns the registered instance; with none
        // registered it throws.
        assertSame(group, menu.getContainer<ContainerGroup>())
        assertThrows<IllegalStateException> { FBasic().getContainer<ContainerGroup>() }
        assertEquals(InventoryType.CHEST, menu.build().type)
    }

    @Test
    fun `update rebuilds the title and opens a virtualized menu with its holder`() {
        val menu = FBasic()
        // The component is hidden after virtualize(), yet update still sees the change, because
        // the title is rebuilt when update runs. With nothing visible the title is the empty
        // component. The remote inventory is stored by player name and keeps the menu.
        val component = menu.registerComponent(image('a'))
        menu.virtualize()
        (component as ImageComponent).visible = false
        menu.update(Main.player("Menu"))
        val remote = InventoryHandler.playerRemoteInventoryMap.getValue("Menu")
        assertEquals(Components.empty().toRawMessage(), remote.inventory.title)
        assertSame(menu, remote.menu)
    }

    @Test
    fun `an anvil holds the first three layout cells`() {
        val anvil = FAnvil("Rename")
        // Only the first three layout cells count ("abx"). 'a' at slot 0 holds paper, while b and
        // x read as AIR items, not null.
        anvil.map("abxa")
        anvil.set('a', ItemStack(Material.PAPER))
        val inventory = anvil.build()
        assertEquals(InventoryType.ANVIL, inventory.type)
        assertEquals(listOf(Material.PAPER, Material.AIR, Material.AIR), (0..2).map { inventory.getItem(it)?.type })
        assertSame(anvil, MenuHolder.fromInventory(inventory))
        // Once virtualized, build returns a VirtualInventory with the same item, and replacing the
        // holder throws IllegalStateException.
        anvil.virtualize()
        assertEquals(Material.PAPER, (anvil.build() as VirtualInventory).getItem(0)?.type)
        assertThrows<IllegalStateException> { anvil.holder { MenuHolder(it) } }
    }

    @Test
    fun `nms builds window packets and chat components and reads the container id`() {
        val title = nmsHandler.buildChatBaseComponent(Components.empty().append("t"))
        // Rows 1..6 give the GENERIC_9xN window types and the anvil flag gives ANVIL. Row 7 has no
        // type and throws a NullPointerException.
        assertEquals(
            (1..6).map { "GENERIC_9x$it" } + "ANVIL",
            ((1..6).map { nmsHandler.buildWindowOpenPacket(it, title, 3) } + nmsHandler.buildWindowOpenPacket(0, title, 3, anvil = true))
                .map { (it as PacketPlayOutOpenWindow).type.toString() })
        assertThrows<NullPointerException> { nmsHandler.buildWindowOpenPacket(7, title, 3) }
        // A JSON string literal is accepted as a chat component, while an object holding only a
        // colour throws.
        assertEquals("\"plain\"", nmsHandler.buildChatBaseComponent("\"plain\"").toString())
        assertThrows<IllegalStateException> { nmsHandler.buildChatBaseComponent("""{"color":"red"}""") }

        val player = Main.player("Nms")
        // The id is 0 before any inventory is opened and 1 after, and the close packet carries
        // that id.
        assertEquals(0, nmsHandler.getContainerId(player))
        player.openInventory(FBasic().build())
        assertEquals(1, nmsHandler.getContainerId(player))
        nmsHandler.sendWindowClose(player)
        assertEquals("[Nms] packet: PacketPlayOutCloseWindow(containerId=1)", Main.log.last())
    }
}
