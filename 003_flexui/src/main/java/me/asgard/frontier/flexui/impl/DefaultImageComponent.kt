/*
 * Renders one glyph of a font at a horizontal offset, then shifts back so the following component
 * starts where this one began.
 */
package me.asgard.frontier.flexui.impl

import java.awt.Color
import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ImageComponent
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components

class DefaultImageComponent(
    override var image: Char,
    override var font: String,
    override var color: Color,
    override var width: Int,
    override var offset: Int,
    override var priority: Int,
    override var visible: Boolean,
) : AbstractedComponent(), ImageComponent {

    /**
     * The closing shift of -width-offset undoes the leading offset and the glyph's width. With
     * offset 10 and width 16 it is -26, a net zero if the glyph advances 16.
     */
    override fun build(): ComponentText {
        return Components.empty()
            .append(spaceBy(offset))
            .append(image.toString())
            .font(font)
            .color(color)
            .append(spaceBy(-width-offset))
    }

    /**
     * Every field is passed to a new instance, so the copy starts with an empty build cache.
     */
    override fun copy(): Component {
        return DefaultImageComponent(
            image, font, color, width, offset, priority, visible
        )
    }
}
