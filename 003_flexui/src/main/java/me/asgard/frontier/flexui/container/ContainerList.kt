/*
 * Shows only the listed components whose index falls in a range, reapplying that range at
 * construction and on every assignment of it.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component

class ContainerList(
    override val components: MutableList<Component>,
    visibleRange: IntRange
) : AbstractComponentContainer() {
    var visibleRange: IntRange = visibleRange
        set(value) {
            field = value
            update()
        }

    init {
        update()
    }

    private fun update() {
        hideAll()
        components.forEachIndexed { index, component ->
            if (index <= visibleRange.last && visibleRange.first <= index) {
                component.visible = true
            }
        }
    }

    override fun registerComponent(component: Component) = component.also { components.add(it) }

    override fun unregisterComponent(component: Component): Boolean {
        return components.remove(component)
    }
}
