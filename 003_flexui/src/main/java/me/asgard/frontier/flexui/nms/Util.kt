package me.asgard.frontier.flexui.nms

import taboolib.common.util.unsafeLazy
import taboolib.module.nms.nmsProxy

/**
 * 通过 TabooLib 的 NMS 封装方法获取 NMS 工具类。
 */
val nmsHandler by unsafeLazy { nmsProxy<NMS>() }
