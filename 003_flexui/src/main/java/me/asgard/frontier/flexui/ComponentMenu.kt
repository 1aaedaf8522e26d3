/*
 * Declares a menu that is itself a component container, keeps registered child containers, and
 * refreshes per player, with callbacks adding extra components and observing each build.
 */
package me.asgard.frontier.flexui

import org.bukkit.entity.Player

interface ComponentMenu : ComponentContainer {

    val container: List<ComponentContainer>

    fun registerContainer(container: ComponentContainer): ComponentContainer

    fun unregisterContainer(container: ComponentContainer): Boolean

    fun <T : ComponentContainer> getContainer(): T

    /**
     * Callers may omit updateInventoryDelay, which then defaults to 0L.
     */
    fun update(player: Player, updateInventoryDelay: Long = 0L)

    fun withExtraComponents(callback: () -> List<Component>)

    fun onComponentBuild(callback: (component: Component) -> Unit)

}
