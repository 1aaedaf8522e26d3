/*
 * Abstracts creating a Bukkit world from a WorldCreator, with a nullable result, and listing world
 * names.
 */
package me.asgard.frontier.abyss.impl.worldmanager

import org.bukkit.World
import org.bukkit.WorldCreator

interface SimpleWorldCreator {
    fun createWorld(creator: WorldCreator): World?
    val worlds: List<String>
}
