/*
 * Describes a scene with an id, configuration, origin, camera path, actions and an optional
 * recording, and is itself a Sequence of Cinematic.
 */
package me.asgard.frontier.cameron.api

import java.io.File

import me.asgard.frontier.cameron.api.action.Action
import taboolib.library.configuration.ConfigurationSection

import org.bukkit.Location
import org.bukkit.entity.Player

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Cinematic : Sequence<Cinematic> {
    val project: File?
    val id: String
    val config: ConfigurationSection
    val origin: Location
    val recording: Recording?
    val cameraPath: CameraPath
    val actions: List<Action>
    /**
     * Overrides the duration declared by Sequence.
     */
    override val duration: Int

    fun generateRecording(player: Player)
}
