/*
 * Components are rebuilt from source by block on every read; the default block yields an empty
 * list.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component

class OrganizedComponents<T>(val source: T, val block: (T) -> List<Component> = { listOf() }) : AbstractComponentContainer() {
    override val components: List<Component>
        get() = block(source)
}
