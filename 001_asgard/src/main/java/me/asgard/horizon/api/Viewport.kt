/*
 * Wraps a player's view; exit leaves it, optionally teleporting.
 */
package me.asgard.horizon.api

import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Viewport {
    val player: Player
    fun exit(teleport: Boolean)
}
