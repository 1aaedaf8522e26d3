/*
 * Splits text into alternating runs of spaces and non-spaces, carrying the latest § color code
 * forward so that every word keeps its color after the split.
 */
package me.asgard.frontier.flexui.util

fun String.splitBySpaceReserved(): List<String> {
    val result = arrayListOf<String>()
    var carriedColor = ""
    spacePattern.findAll(this).forEach {
        val value = it.value
        val lastColor = value.takeLastColor()
        if (lastColor != null) {
            // block carries its own color codes; text before its first code keeps the remembered
            // one, and the last code is remembered for following blocks
            result.add(if (value.startsWith("§")) value else "$carriedColor$value")
            carriedColor = lastColor
        } else if (!value.isBlank()) {
            // A word without its own code gets the remembered code in front, so "§aHi there"
            // yields "§aHi", " " and "§athere".
            result.add("$carriedColor$value")
        } else {
            result.add(value)
        }
    }
    return result
}

// runs of spaces or runs of non-space characters
private val spacePattern = Regex("(( )+|[^ ]+)")

fun String.takeLastColor(): String? {
    return chatColorPattern.findAll(this).lastOrNull()?.value
}

private val chatColorPattern = Regex("(§[a-z0-9])+")
