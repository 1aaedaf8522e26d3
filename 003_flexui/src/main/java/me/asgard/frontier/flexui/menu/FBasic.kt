/*
 * Extends Basic so that the window title is rendered from components rather than set as plain
 * text. Registering a component or container rebuilds the title at once. Unregistering leaves the
 * current title as it is until the next register or update. update rebuilds the title every time.
 * Only after virtualize has been called does it also rebuild the inventory, open it as a virtual
 * inventory for the player and inject the menu holder into that view.
 */
package me.asgard.frontier.flexui.menu

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ComponentContainer
import me.asgard.frontier.flexui.ComponentMenu
import me.asgard.frontier.flexui.build
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import taboolib.library.reflex.Reflex.Companion.getProperty
import taboolib.module.ui.MenuHolder
import taboolib.module.ui.type.Basic
import taboolib.module.ui.virtual.VirtualInventory
import taboolib.module.ui.virtual.inject
import taboolib.module.ui.virtual.openVirtualInventory

/**
 * 创建一个简单的可更新容器的 GUI 框架。
 */
open class FBasic(title: String = "...") : Basic(title), ComponentMenu {

    override val components: MutableList<Component> = mutableListOf()
    override val container: MutableList<ComponentContainer> = mutableListOf()

    /** 是否虚拟化 */
    internal var virtualized = false

    /** 缓存 rows 的反射属性 */
    private val menuRows by lazy {
        getProperty<Int>("rows") ?: error("Cannot find rows")
    }

    /** 额外的组件 */
    private var extraComponents: () -> List<Component> = { emptyList() }

    /**
     * 组件构建回调，默认为空回调。
     *
     * @see onComponentBuild
     */
    private var componentBuildCallback: (Component) -> Unit = {}

    /**
     * 虚拟化容器菜单内容。
     *
     * @param storageContents 内容
     */
    override fun virtualize(storageContents: List<ItemStack>?) {
        super.virtualize(storageContents)
        // The flag is set after Basic's own virtualize step. Both build in subclasses and update
        // read it to pick the virtual path.
        this.virtualized = true
    }

    /**
     * 注册一个组件至菜单。
     *
     * @param component 组件
     */
    override fun registerComponent(component: Component): Component {
        components += component
        // Rebuilding here means a component appears in the title as soon as it is registered,
        // without a separate update call.
        buildTitle()
        return component
    }

    /**
     * 取消注册一个组件至菜单。
     *
     * @param component 组件
     */
    override fun unregisterComponent(component: Component): Boolean {
        // The title is not rebuilt here, so a removed component stays visible until the next
        // update or registration.
        return components.remove(component)
    }

    /**
     * 注册一个组件容器至菜单。
     *
     * @param container 组件容器
     */
    override fun registerContainer(container: ComponentContainer): ComponentContainer {
        this.container += container
        buildTitle()
        return container
    }

    /**
     * 取消注册一个组件容器至菜单。
     *
     * @param container 组件容器
     */
    override fun unregisterContainer(container: ComponentContainer): Boolean {
        return this.container.remove(container)
    }

    /**
     * 获取当前菜单的组件容器。
     *
     * @return 组件容器
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ComponentContainer> getContainer(): T {
        // Only the first registered container is returned, and the cast to T is unchecked. Asking
        // for the wrong type fails where the caller uses the result, and having no container
        // throws.
        return (container.firstOrNull() ?: error("Cannot find container")) as T
    }

    /**
     * 构建标题。
     */
    private fun buildTitle() {
        // The render order is the menu's own components, then each container's components in
        // registration order, then the extra list. The extra callback is called again on every
        // rebuild.
        val cs = components + container.flatMap { it.components } + extraComponents()
        title = cs.build(false, componentBuildCallback).toRawMessage()
    }

    /**
     * 更新菜单画面。
     *
     * @param player 目标玩家
     * @param updateInventoryDelay 备用参数，无实际作用
     */
    override fun update(player: Player, updateInventoryDelay: Long) {
        buildTitle()
        if (virtualized) {
            // The cast assumes that build returns a VirtualInventory whenever virtualized is set,
            // as FAnvil's build does.
            val inventory = build() as VirtualInventory
            val remote = player.openVirtualInventory(inventory)
            val holder = MenuHolder.fromInventory(inventory)
            // If no holder is found in the inventory, the opened view is left without one.
            if (holder != null) remote.inject(holder)
        }
    }

    /**
     * 关联一个动态组件列表，构建标题时将与已注册的组件一同参与构建。
     *
     * @param callback 组件列表
     */
    override fun withExtraComponents(callback: () -> List<Component>) {
        extraComponents = callback
    }

    /**
     * 关联组件构建回调，在构建标题时传入组件构建过程。
     *
     * @param callback 回调函数
     */
    override fun onComponentBuild(callback: (Component) -> Unit) {
        componentBuildCallback = callback
    }

}
