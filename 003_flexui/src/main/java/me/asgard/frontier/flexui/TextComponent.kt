/*
 * Unwrapped multi-line text. getAscentedFont appends the negated ascent to the font path: ascent 3
 * gives "font/-3", and -2 gives "font/2".
 */
package me.asgard.frontier.flexui

interface TextComponent : Component {

    /**
     * text 没有经过换行
     */
    var text: List<String>

    var fontWidthProvider: FontWidthProvider
    var lineHeight: Int
    var verticalOffset: Int

    fun getAscentedFont(ascent: Int): String {
        return "$font/${ if (ascent <= 0) (-ascent).toString() else "-$ascent"}"
    }

}
