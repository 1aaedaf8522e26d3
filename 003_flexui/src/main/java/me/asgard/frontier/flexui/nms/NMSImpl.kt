/*
 * Implements NMS on server internals. It builds open-window packets from a row count or the anvil
 * type and turns JSON text into chat components. It also sends close-window packets and reads the
 * id of the player's open container by reflection. The packet builder receives its title from
 * buildChatBaseComponent.
 */
package me.asgard.frontier.flexui.nms

import net.minecraft.network.chat.IChatBaseComponent
import net.minecraft.network.protocol.game.PacketPlayOutCloseWindow
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow
import net.minecraft.world.inventory.Containers
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPlayer
import org.bukkit.entity.Player
import taboolib.library.reflex.Reflex.Companion.getProperty
import taboolib.module.chat.ComponentText
import taboolib.module.nms.sendPacket

/**
 * NMS 工具类实现
 */
class NMSImpl : NMS {

    /** 缓存容器类型 */
    private val containerTypes = mutableMapOf<Int, Any>().apply {
        // Rows 1 to 6 map to the fields GENERIC_9x1 to GENERIC_9x6, read once at construction. A
        // missing field throws at that point.
        for (rows in 1..6) {
            val name = "GENERIC_9x$rows"
            this[rows] = Containers::class.java.getProperty<Any>(name, true)!!
        }
    }

    override fun buildWindowOpenPacket(rows: Int, title: Any, containerId: Int, anvil: Boolean): Any {
        // When anvil is set, rows is ignored. A row count outside 1 to 6 finds no entry, and the
        // cast then throws.
        val container = if (anvil) Containers.ANVIL else containerTypes[rows] as Containers<*>
        return PacketPlayOutOpenWindow(containerId, container, title as IChatBaseComponent)
    }

    override fun buildChatBaseComponent(componentText: ComponentText): Any {
        // A null result from parsing becomes an error that carries the JSON that failed.
        return IChatBaseComponent.ChatSerializer.fromJson(componentText.toRawMessage()) ?: error("Invalid JSON: ${componentText.toRawMessage()}")
    }

    override fun buildChatBaseComponent(rawMessage: String): Any {
        return IChatBaseComponent.ChatSerializer.fromJson(rawMessage) ?: error("Invalid JSON: $rawMessage")
    }

    override fun sendWindowClose(player: Player, containerId: Int) {
        player.sendPacket(PacketPlayOutCloseWindow(containerId))
    }

    override fun getContainerId(player: Player): Int {
        val entityPlayer = (player as CraftPlayer).handle
        // The id is read by reflection from the player's current containerMenu. It is accepted as
        // any Number and narrowed to Int.
        val containerMenu = entityPlayer.getProperty<Any>("containerMenu")!!
        return (containerMenu.getProperty<Any>("containerId")!! as Number).toInt()
    }
}
