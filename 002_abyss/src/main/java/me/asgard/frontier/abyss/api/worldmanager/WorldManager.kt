/*
 * Contract for finding, creating, unloading and bulk loading Vigrid worlds; single lookups and
 * creation may yield null.
 */
package me.asgard.frontier.abyss.api.worldmanager

interface WorldManager {

    fun getWorld(name: String): VigridWorld?

    fun getWorlds(): List<VigridWorld>

    fun createWorld(name: String): VigridWorld?

    fun unloadWorld(world: VigridWorld): Boolean

    fun loadAll()

    fun unloadAll()

}
