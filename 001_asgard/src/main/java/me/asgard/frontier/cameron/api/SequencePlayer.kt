/*
 * Controls one sequence shown to one audience player from an origin, tracking state, current tick
 * and total ticks. Play, buffer, pause, resume and stop change playback, and onEnd registers a
 * callback.
 */
package me.asgard.frontier.cameron.api

import java.util.function.Consumer

import org.bukkit.Location
import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface SequencePlayer<T> {
    val audience: Player
    val sequence: T
    val origin: Location
    var speed: Double
    val state: PlaybackState
    val currentTick: Int
    val totalTicks: Int

    fun onEnd(callback: Consumer<SequencePlayer<T>>)

    /**
     * Returns a Boolean, as pause and resume also do.
     */
    fun play(reset: Boolean): Boolean

    fun buffer(delay: Int)

    fun pause(): Boolean

    fun resume(): Boolean

    fun stop(abrupt: Boolean)
}
