package me.asgard.frontier.flexui.nms

import org.bukkit.entity.Player
import taboolib.module.chat.ComponentText

/**
 * NMS 工具类
 */
interface NMS {

    /**
     * 用于构建标题更新的数据包类。
     *
     * @param rows 当前菜单的行数
     * @param title 标题组件
     * @param containerId 容器 ID
     * @param anvil 是否为铁砧菜单
     */
    fun buildWindowOpenPacket(rows: Int, title: Any, containerId: Int, anvil: Boolean = false): Any

    /**
     * 将组件文本序列化为可传输的组件。
     *
     * @param componentText 组件文本
     */
    fun buildChatBaseComponent(componentText: ComponentText): Any

    /**
     * 将组件文本序列化为可传输的组件。
     *
     * @param rawMessage 组件文本。能够被序列化为数据包的 JSON 字符串。
     */
    fun buildChatBaseComponent(rawMessage: String): Any

    /**
     * 使目标玩家关闭当前界面。
     *
     * @param player 目标玩家
     * @param containerId 容器 ID
     */
    fun sendWindowClose(player: Player, containerId: Int = this.getContainerId(player))

    /**
     * 获取当前玩家所在界面的容器 ID。
     *
     * @param player 目标玩家
     */
    fun getContainerId(player: Player): Int

}
