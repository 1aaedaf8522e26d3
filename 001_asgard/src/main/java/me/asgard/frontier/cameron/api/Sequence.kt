/*
 * Anything with an integer duration that a player can play at a chosen speed, returning a future
 * SequencePlayer.
 */
package me.asgard.frontier.cameron.api

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Sequence<T> {
    val duration: Int
    fun createPlayer(player: Player, speed: Double, consumer: Consumer<SequencePlayer<T>>): CompletableFuture<SequencePlayer<T>>
}
