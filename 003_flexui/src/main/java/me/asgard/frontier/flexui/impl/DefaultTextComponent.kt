/*
 * Lays out multi-line text. Each line is parsed to legacy colored text and measured once whenever
 * text is set. build later places every line at the same horizontal start and picks a font per
 * line from its vertical position. Measuring and rendering both split with splitBySpaceReserved
 * and count blank runs as spaceLength per character, so a line's measured width matches what is
 * drawn.
 */
package me.asgard.frontier.flexui.impl

import java.awt.Color
import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.FontWidthProvider
import me.asgard.frontier.flexui.TextComponent
import me.asgard.frontier.flexui.util.spaceBy
import me.asgard.frontier.flexui.util.splitBySpaceReserved
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components
import taboolib.module.chat.uncolored

class DefaultTextComponent(
    override var font: String,
    override var offset: Int,
    override var priority: Int,
    override var visible: Boolean,
    text: List<String>,
    override var fontWidthProvider: FontWidthProvider,

    override var lineHeight: Int,
    override var verticalOffset: Int
) : AbstractedComponent(), TextComponent {
    /**
     * Assigning runs updateText so textCache never lags behind. The constructor value bypasses
     * this setter, which is why the init block calls it.
     */
    override var text: List<String> = text
        set(value) {
            field = value
            updateText()
        }
    private var textCache: List<Pair<String, Int>> = emptyList()
    override var width: Int = -1
    override var color: Color = Color.WHITE
    var debug = false

    // 空格宽度为字体名末尾高度的一半（缺省高度为 8）
    private val spaceLength = (font.substringAfterLast("/").toIntOrNull() ?: 8) / 2

    /**
     * Must stay below spaceLength, which updateText reads; placed earlier it would see 0.
     */
    init {
        updateText()
    }

    private fun updateText() {
        textCache = text.map { line ->
            val legacyLine = Components.parseSimple(line).buildColored().toLegacyText()
            // Measured on the uncolored text so color codes add no width. A blank run of three
            // spaces with spaceLength 4 costs 12.
            val lineWidth = uncolored(legacyLine).splitBySpaceReserved().sumOf {
                if (it.isNotBlank()) {
                    fontWidthProvider.getWidth(it)
                } else spaceLength * it.length
            }
            legacyLine to lineWidth
        }
    }

    override fun build(): ComponentText {
        val description = Components.empty()
        textCache.forEachIndexed { lineId, (line, width) ->
            if (width > 0) {
                val targetFont = getAscentedFont(even(verticalOffset + lineHeight * lineId))
                val blocks = line.splitBySpaceReserved()
                val lineText = Components.empty()
                blocks.forEach { s ->
                    if (s.isNotBlank()) {
                        lineText.append(s).font(targetFont)
                    } else {
                        lineText.append(spaceBy(spaceLength * s.length))
                    }
                }
                if (debug) println("[$lineId]: $line ~ $width (font=${targetFont})")
                // Each line is wrapped in +offset and -offset-width so the cursor returns to the
                // start for the next line.
                description.append(spaceBy(offset))
                    .append(lineText)
                    .append(spaceBy(-offset - width))
            }
        }
        return description
    }

    override fun copy(): Component {
        return DefaultTextComponent(
            font, offset, priority, visible, text, fontWidthProvider, lineHeight, verticalOffset
        )
    }
}
