/*
 * Exposes components produced from a source value by a receiver lambda.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component

/**
 * A container whose components are computed from [source] by [block] on every access.
 */
class OrgnaizedContainer<T>(val source: T, val block: T.() -> List<Component> = { emptyList() }) :
    AbstractComponentContainer() {

    // Without a block, every read yields an empty list.
    override val components get() = block(source)

}
