/*
 * Turns a BufferedImage into a chat component in which every pixel is a dot glyph coloured like
 * that pixel. Pixels are read row by row, and runs of equal colour are merged into parts, each
 * appended to componentText as one coloured segment in the scaled font.
 */
package me.asgard.frontier.flexui.stream

import java.awt.Color
import java.awt.image.BufferedImage
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components

class Image(
    val source: BufferedImage,
    val pixelScale: Int = 1,
    val font: String = "p:${pixelScale}",
    val whiteDot: Char = '\uEC00',
    val transparentDot: Char = '\uEC00',
) {

    val componentText: ComponentText

    data class Part(val color: Int,  val text: StringBuilder = StringBuilder())

    init {
        var latest = Part(source.getRGB(0, 0))
        val parts = mutableListOf<Part>()
        var latestY = 0
        /**
         * Pixels come back as packed ARGB ints in row-major order, so with width 4, index 9 gives
         * x 1 and y 2.
         */
        val rgb = source.getRGB(0, 0, source.width, source.height, null, 0, source.width)
        rgb.forEachIndexed { index, color ->
            val y = index / source.width
            // On a new row, move the cursor back to the row's start
            if (y != latestY) {
                latestY = y
                // This shift goes into whichever part is still open, so it carries that part's
                // colour.
                latest.text.append(spaceBy(-source.width * pixelScale))
            }
            // Dot glyph offset by row, followed by a one-pixel back step so dots overlap
            val text = "${whiteDot + (y * pixelScale)}${spaceBy(-1)}"
            // Consecutive pixels of the same colour share one part
            if (color == latest.color) {
                latest.text.append(text)
            } else {
                parts += latest
                latest = Part(color, StringBuilder(text))
            }
            // The final pixel adds the open part, since no later colour change would add it.
            if (index == source.width * source.height - 1) {
                parts += latest
            }
        }
        val result = Components.empty()
        parts.forEach {
            // Color(int) ignores alpha, so every segment is drawn opaque.
            result.append(it.text.toString()).color(Color(it.color)).font(font)
        }
        componentText = result
    }

}
