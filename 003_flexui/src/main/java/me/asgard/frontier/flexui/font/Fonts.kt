/*
 * Measures text width by summing the widths of each character in the string.
 */
package me.asgard.frontier.flexui.font

interface Fonts {

    fun getWidth(c: Char): Int

    fun getWidth(string: String): Int {
        var i = 0
        for (c in string.toCharArray()) {
            i += getWidth(c)
        }
        return i
    }

}
