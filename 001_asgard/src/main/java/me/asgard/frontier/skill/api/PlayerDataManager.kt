/*
 * Looks up PlayerData for a player; the nullable result must be checked.
 */
package me.asgard.frontier.skill.api

import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface PlayerDataManager {
    fun get(player: Player): PlayerData?
}
