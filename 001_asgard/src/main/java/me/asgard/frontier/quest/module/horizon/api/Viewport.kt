/*
 * A player's view, which exit leaves, optionally with teleport.
 */
package me.asgard.frontier.quest.module.horizon.api

import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Viewport {
    val player: Player
    fun exit(teleport: Boolean)
}
