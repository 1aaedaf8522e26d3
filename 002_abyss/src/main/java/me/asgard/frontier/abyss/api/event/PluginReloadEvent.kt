/*
 * Groups two Bukkit proxy events, Pre and Post, for a plugin reload; both set allowCancelled to
 * false.
 */
package me.asgard.frontier.abyss.api.event

import taboolib.platform.type.BukkitProxyEvent

class PluginReloadEvent {

    class Pre : BukkitProxyEvent() {

        override val allowCancelled = false

    }

    class Post : BukkitProxyEvent() {

        override val allowCancelled = false

    }

}
