/*
 * Measures characters with a caller-supplied map keyed by char code. Before that map is consulted,
 * it checks a fixed table of characters with preset widths from -128 to 128.
 */
package me.asgard.frontier.flexui.font

class SimpleFonts(
    private val widths: Map<Int, Int>
) : Fonts {

    private val spacing = hashMapOf(
        '\uF801' to -1,
        '\uF802' to -2,
        '\uF803' to -3,
        '\uF804' to -4,
        '\uF805' to -5,
        '\uF806' to -6,
        '\uF807' to -7,
        '\uF808' to -8,
        '\uF809' to -16,
        '\uF80A' to -32,
        '\uF80B' to -64,
        '\uF80C' to -128,
        '\uF821' to 1,
        '\uF822' to 2,
        '\uF823' to 3,
        '\uF824' to 4,
        '\uF825' to 5,
        '\uF826' to 6,
        '\uF827' to 7,
        '\uF828' to 8,
        '\uF829' to 16,
        '\uF82A' to 32,
        '\uF82B' to 64,
        '\uF82C' to 128,
    )

    override fun getWidth(c: Char): Int {
        // The fixed table takes precedence over the map for the same character, and a character
        // found in neither counts as width 0.
        return spacing[c] ?: widths[c.code] ?: 0
    }

}
