/*
 * Splits text into space runs and words, carrying the latest § color codes onto later uncolored
 * words.
 */
package me.asgard.frontier.fonttool.util

private val spacePattern = Regex("(( )+|[^ ]+)")
private val chatColorPattern = Regex("(§[a-z0-9])+")

// Splits into runs of spaces and words, prefixing each non-blank block with the last seen color codes
fun String.splitBySpaceReserved(): List<String> {
    val blocks = ArrayList<String>()
    var lastColor: String = ""
    spacePattern.findAll(this).also {
        for(match in it) {
            val block = match.value
            val color = block.takeLastColor()
            // A block with a code sets the carried color, so "§aHi there" gives "§aHi", " ",
            // "§athere"; one that does not start with a code gets the carried color in front.
            if(color!=null) {
                blocks.add(if(block.startsWith("§")) block else lastColor+block)
                lastColor = color
            } else if(!block.isBlank()) {
                blocks.add(lastColor+block)
            } else {
                blocks.add(block)
            }
        }
    }
    return blocks
}

fun String.takeLastColor(): String? {
    // Adjacent codes such as "§a§l" match as one run and are returned whole.
    return chatColorPattern.findAll(this).lastOrNull()?.value
}
