/*
 * Contract for holders of components. The lambda overload evaluates its block once and delegates
 * to the instance overload.
 */
package me.asgard.frontier.flexui

interface ComponentContainer {

    val components: List<Component>

    /**
     * 注册组件
     */
    fun registerComponent(component: Component): Component

    /**
     * 注册组件
     */
    fun registerComponent(block: () -> Component): Component {
        return registerComponent(block())
    }

    /**
     * 注销组件
     */
    fun unregisterComponent(component: Component): Boolean

}
