/*
 * Stand-in for TabooLib's NMS module: nmsProxy, packets sent to a player, and the event for
 * packets a player's client sends.
 */
package taboolib.module.nms

import org.bukkit.craftbukkit.Main
import org.bukkit.entity.Player
import taboolib.library.reflex.Reflex.Companion.getProperty
import taboolib.platform.type.BukkitProxyEvent

/** Creates the implementation of T: the class named after T with the suffix Impl. */
inline fun <reified T> nmsProxy(): T =
    Class.forName(T::class.java.name + "Impl", true, T::class.java.classLoader).getDeclaredConstructor().newInstance() as T

fun Player.sendPacket(packet: Any) = Main.deliver(name, "packet: $packet")

class Packet(val source: Any) {

    val name: String get() = source.javaClass.simpleName

    fun <T> read(name: String): T? = source.getProperty<T>(name)
}

class PacketReceiveEvent(val player: Player, val packet: Packet) : BukkitProxyEvent()
