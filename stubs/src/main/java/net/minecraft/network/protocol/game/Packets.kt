/*
 * Stand-in for the Minecraft server's window packets and the client's anvil rename packet.
 */
package net.minecraft.network.protocol.game

import net.minecraft.network.chat.IChatBaseComponent
import net.minecraft.world.inventory.Containers

data class PacketPlayOutOpenWindow(val containerId: Int, val type: Containers<*>, val title: IChatBaseComponent)

data class PacketPlayOutCloseWindow(val containerId: Int)

/** Sent by the client when the anvil's text changes: the text is in field a. */
data class PacketPlayInItemName(private val a: String)
