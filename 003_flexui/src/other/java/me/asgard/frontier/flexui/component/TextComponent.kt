/*
 * Draws several lines at one horizontal position. Each line is rewound after it is drawn, so the
 * lines overlap instead of running on. Vertical placement comes from a font variant named after
 * that line's downward offset. build throws if no font is set, and it records the result as
 * lastBuild.
 */
package me.asgard.frontier.flexui.component

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.DEFAULT_FONTS
import me.asgard.frontier.flexui.Priority
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components
import taboolib.module.chat.uncolored

class TextComponent private constructor(
    id: String,
    var text: List<String>,
    private var lineHeight: Int,
    override var offsetX: Int,
    override var offsetY: Int,
    override var font: String?,
    priority: Priority
) : Component(id, Components.empty(), priority) {

    override fun build(): ComponentText {
        val font = font ?: throw IllegalStateException("Font is required for TextComponent")
        val description = Components.empty()
        text.forEachIndexed { lineIndex, item ->
            val line = item.replace(" ", "[" + spaceBy(4) + "](font=default)")
            // each line is shifted down through the font's ascent variant
            val fontAscended = "${font}/-${even(offsetY + (lineHeight * lineIndex))}"
            val component = Components.parseSimple(line).build()
            val uncolored = component.toLegacyText().uncolored()
            val width = DEFAULT_FONTS.getWidth(uncolored)
            // A line whose measured width is zero appends nothing, shift included.
            if (width != 0) {
                description.append(spaceBy(offsetX))
                    .append(component)
                    .font(fontAscended)
                    .append(spaceBy(-offsetX - width))
            }
        }

        lastBuild = description

        return description
    }

    /**
     * Odd values move up by one, including negative ones: -3 becomes -2.
     */
    private fun even(value: Int): Int = if (value % 2 == 0) value else value + 1

    override fun copy(): Component {
        return TextComponent(
            id = id,
            text = text,
            lineHeight = lineHeight,
            offsetX = offsetX,
            offsetY = offsetY,
            font = font,
            priority = priority
        )
    }

}
