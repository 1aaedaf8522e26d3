/*
 * Supplies a container's components by running the stored lambda against its source on every
 * request.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ImageComponent

class SmartContainer<T>(
    val source: T,
    val block: T.() -> List<ImageComponent> = { listOf() }
) : AbstractComponentContainer() {

    override val components: List<Component>
        get() {
            // Evaluated anew each call, so the default block yields an empty list.
            return block(source)
        }

}
