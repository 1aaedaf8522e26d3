/*
 * Checks fonttool's string helpers. BitBlank splits offsets into sizes and looks characters up by
 * signed size, toBitmapBlank and marker replacement turn offsets into blank characters, text is
 * split by spaces while carrying colour codes, the last colour is extracted, and unicode escapes
 * are translated.
 */
package me.asgard.frontier.fonttool.util

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class UtilTest {

    @Test
    fun `blanks are split largest first and looked up by signed size`() {
        // 200 splits as 128 + 64 + 8, and 15 as 8 + 7.
        assertEquals(listOf(128, 64, 8), BitBlank.splitNum(200))
        assertEquals(listOf(8, 7), BitBlank.splitNum(15))
        assertEquals('\uF80C', BitBlank.registry["-128"])
        assertEquals('\uF821', BitBlank.registry["+1"])
        // 200 becomes the +128, +64 and +8 blanks. -19 becomes -16 and -3, and 0 gives an empty
        // string.
        assertEquals("\uF82C\uF82B\uF828", 200.toBitmapBlank())
        assertEquals("\uF809\uF803", (-19).toBitmapBlank())
        assertEquals("", 0.toBitmapBlank())
        // "/+16/" and "/-2/" are replaced. After "/-2/" is consumed, "/x/" holds no number and
        // stays as text.
        assertEquals("a\uF829b\uF802/x/", "a/+16/b/-2//x/".replaceBitmapBlank())
    }

    @Test
    fun `words carry the last color and unicode escapes are translated`() {
        // Each word is prefixed with the colour codes in force before it, stacked codes such as
        // §b§l included. Runs of spaces are kept as separate entries.
        assertEquals(listOf("§aHi", " ", "§athere", "  ", "§b§lyou", " ", "§b§lall"), "§aHi there  §b§lyou all".splitBySpaceReserved())
        assertEquals(listOf("plain", " ", "text"), "plain text".splitBySpaceReserved())
        assertNull("none".takeLastColor())
        // The trailing colour and format codes are returned together, and text with none gives
        // null.
        assertEquals("§c§l", "§ax§c§ly".takeLastColor())
        // Upper- and lowercase hex escapes are both translated, and an escape with fewer than four
        // digits stays as text.
        assertEquals("A\uE000b\\u12", "\\u0041\\ue000b\\u12".translateUnicode())
    }
}
