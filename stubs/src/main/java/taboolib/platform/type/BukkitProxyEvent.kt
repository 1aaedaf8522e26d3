/*
 * Stand-in for TabooLib's events: call() hands the event to the @SubscribeEvent functions that
 * take its type and tells whether it was not cancelled.
 */
package taboolib.platform.type

import org.bukkit.craftbukkit.Main

open class BukkitProxyEvent {

    open val allowCancelled = true

    var isCancelled = false
        set(value) {
            if (!allowCancelled) error("Event cannot be cancelled")
            field = value
        }

    fun call(): Boolean {
        Main.callEvent(this)
        return !isCancelled
    }
}
