/*
 * The registered blank characters: each private-use space character by its signed size key, as
 * FontWidthProviderImpl measures them.
 */
package me.asgard.frontier.fonttool.util

object BitBlank {

    private val sizes = listOf(1, 2, 3, 4, 5, 6, 7, 8, 16, 32, 64, 128)

    /** "-1".."-8", "-16".."-128" are \uF801..\uF80C; "+1".."+8", "+16".."+128" are \uF821..\uF82C. */
    val registry: Map<String, Char> = sizes.withIndex()
        .flatMap { (i, size) -> listOf("-$size" to '\uF801' + i, "+$size" to '\uF821' + i) }.toMap()

    private val marker = Regex("/([+-]\\d+)/")

    /** Splits n > 0 into registered sizes, largest first, that sum to n: 200 gives 128, 64, 8. */
    fun splitNum(n: Int): List<Int> {
        val parts = ArrayList<Int>()
        var rest = n
        for (size in sizes.asReversed()) {
            while (rest >= size) {
                parts += size
                rest -= size
            }
        }
        return parts
    }

    /** Turns each "/+N/" or "/-N/" marker into the characters for that offset. */
    fun replace(text: String): String = marker.replace(text) { it.groupValues[1].toInt().toBitmapBlank() }
}
