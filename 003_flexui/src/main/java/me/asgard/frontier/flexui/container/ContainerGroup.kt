/*
 * Holds a caller-supplied mutable list that registration edits in place, and can show components
 * chosen by position while hiding the rest.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component

open class ContainerGroup(override val components: MutableList<Component>) : AbstractComponentContainer() {

    /**
     * Makes only the components at the given positions visible and hides all others.
     */
    fun visible(vararg index: Int) {
        // Indexes absent from the list match nothing, so calling with no arguments hides every
        // component.
        components.forEachIndexed { i, it ->
            it.visible = index.contains(i)
        }
    }

    override fun registerComponent(component: Component): Component {
        components.add(component)
        return component
    }

    override fun unregisterComponent(component: Component): Boolean {
        return components.remove(component)
    }

}
