package me.asgard.frontier.fonttool.util

// Replaces \uXXXX escape sequences with the characters they denote
fun String.translateUnicode(): String {
    val result = StringBuilder()
    var i = 0
    while (i < this.length) {
        if (this[i] == '\\' && i + 5 < this.length && this[i + 1] == 'u' && this.substring(i + 2, i + 6).toIntOrNull(16) != null) {
            result.append(this.substring(i + 2, i + 6).toInt(16).toChar())
            i += 6
        } else {
            result.append(this[i])
            i++
        }
    }
    return result.toString()
}
