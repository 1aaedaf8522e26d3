/*
 * Wraps prebuilt chat text with a leading offset, font and color, and a trailing shift computed
 * from width.
 */
package me.asgard.frontier.flexui.impl

import java.awt.Color
import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components

class DefaultRawComponent(
    val source: ComponentText,
    override var font: String,
    override var color: Color,
    override var offset: Int,
    override var priority: Int,
    override var visible: Boolean = true
) : AbstractedComponent() {
    /**
     * Stays -1 unless set, which makes the closing shift 1 - offset. With offset 5 that shift is
     * -4.
     */
    override var width: Int = -1
    override fun build(): ComponentText {
        return Components.empty()
            .append(spaceBy(offset))
            .append(source)
            .font(font)
            .color(color)
            .append(spaceBy(-width - offset))
    }

    override fun copy(): Component {
        return DefaultRawComponent(source, font, color, offset, priority, visible).also { it.width = width }
    }
}
