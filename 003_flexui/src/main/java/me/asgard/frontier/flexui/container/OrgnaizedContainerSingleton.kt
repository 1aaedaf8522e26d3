/*
 * Exposes at most one image child, built from a stored value by a mapping function.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ImageComponent

class OrgnaizedContainerSingleton<T>(
    val source: T,
    val block: (T) -> ImageComponent? = { null },
) : AbstractComponentContainer() {
    // Calls block on every read, so a null result gives an empty list.
    override val components: List<Component> get() = listOfNotNull(block(source))

}
