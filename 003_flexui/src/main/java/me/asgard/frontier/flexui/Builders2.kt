/*
 * Bundles a source value with a block that builds components into an OrganizedComponents. The
 * single-component overloads adapt their block by wrapping its one result in a one-element list.
 */
package me.asgard.frontier.flexui

import me.asgard.frontier.flexui.container.OrganizedComponents

/**
 * 组件集合
 */
fun <T> organizeComponents(source: T, block: T.() -> List<Component>): OrganizedComponents<T> {
    return OrganizedComponents(source, block)
}

/**
 * 组件集合
 */
fun <T> organizeComponent(source: T, block: T.() -> Component): OrganizedComponents<T> {
    return OrganizedComponents(source) { listOf(block(it)) }
}

fun organizeComponent(source: Array<Component>, block: Array<Component>.() -> Component): OrganizedComponents<Array<Component>> {
    return OrganizedComponents(source) { listOf(block(it)) }
}
