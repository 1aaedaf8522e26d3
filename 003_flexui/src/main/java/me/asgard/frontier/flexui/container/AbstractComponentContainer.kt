/*
 * Base container that can hide every child at once; registering hands the same component back and
 * unregistering always reports false.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ComponentContainer

abstract class AbstractComponentContainer : ComponentContainer {
    fun hideAll() {
        components.forEach { it.visible = false }
    }

    override fun registerComponent(component: Component) = component

    override fun unregisterComponent(component: Component) = false
}
