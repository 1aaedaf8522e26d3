/*
 * Looks up a character's width. Entries of the fixed spacing table win, then the supplied widths
 * keyed by code point, and unknown characters count as 0.
 */
package me.asgard.frontier.flexui.impl

import me.asgard.frontier.flexui.FontWidthProvider

class DefaultFontWidthProvider(private val widths: Map<Int, Int>) : FontWidthProvider {
    /**
     * Signed shifts of 1 to 8, then 16, 32, 64 and 128, in both directions. These override any
     * value in widths for the same character.
     */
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
        '\uF82C' to 128
    )

    override fun getWidth(c: Char): Int {
        return spacing[c] ?: widths[c.code] ?: 0
    }
}
