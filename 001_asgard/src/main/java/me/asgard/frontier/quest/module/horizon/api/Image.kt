/*
 * Ties a character entity to the observing player and an origin location.
 */
package me.asgard.frontier.quest.module.horizon.api

import ink.ptms.adyeshach.core.entity.type.AdyEntity

import org.bukkit.Location
import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Image {
    val observer: Player
    val origin: Location
    val character: AdyEntity
}
