/*
 * Factory functions fill in default layout values and create the Default component
 * implementations. build then renders any collection of components into a single ComponentText.
 */
package me.asgard.frontier.flexui

import java.awt.Color
import me.asgard.frontier.flexui.impl.DefaultImageComponent
import me.asgard.frontier.flexui.impl.DefaultRawComponent
import me.asgard.frontier.flexui.impl.DefaultTextComponent
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components

/**
 * 将一个字符视作图片组件
 */
fun buildImageComponent(
    image: Char,
    font: String = "minecraft:default",
    width: Int,
    offset: Int = 0,
    priority: Int = 0,
    visible: Boolean = true,
): ImageComponent {
    // Image components are always created white, because colour is not a parameter here.
    return DefaultImageComponent(image, font, Color.WHITE, width, offset, priority, visible)
}

/**
 * @param lineHeight 每行高度
 * @param fontWidthProvider 字体宽度提供者
 */
fun buildTextComponent(
    text: List<String>,
    font: String = "sacredfrontier:fonts/7",
    lineHeight: Int = 10,
    offset: Int = 0,
    verticalOffset: Int = 0,
    priority: Int = 0,
    visible: Boolean = true,
    fontWidthProvider: FontWidthProvider = FlexUI.getFontWidthProvider(font.substringAfterLast("/")),
): TextComponent {
    // The default width provider is looked up by the part of font after the last slash, so the
    // default font uses provider "7". FlexUI.getFontWidthProvider throws if that name was not
    // loaded from fonts.json.
    return DefaultTextComponent(font, offset, priority, visible, text, fontWidthProvider, lineHeight, verticalOffset)
}

/**
 * @param source 原始的ComponentText
 */
fun buildRawComponent(
    source: ComponentText,
    font: String = "minecraft:default",
    color: Color = Color.WHITE,
    offset: Int = 0,
    priority: Int = 0,
    visible: Boolean = true,
): DefaultRawComponent {
    return DefaultRawComponent(source, font, color, offset, priority, visible)
}

/**
 * Hidden components are skipped and the rest are appended in ascending priority, so a higher
 * priority lands later. sortedBy is stable, so equal priorities keep collection order. callback
 * runs just before each component's text is fetched, so any change it makes is rendered.
 */
fun Collection<Component>.build(useCache: Boolean = true, callback: Component.() -> Unit): ComponentText {
    val base = Components.empty()
    filter { it.visible }.sortedBy { it.priority }.forEach {
        callback(it)
        base.append(it.get(useCache))
    }
    return base
}
