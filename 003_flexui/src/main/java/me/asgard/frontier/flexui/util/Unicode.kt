package me.asgard.frontier.flexui.util

fun String.translateUnicode(): String {
    val sb = StringBuilder()
    var idx = 0
    val len = this.length
    while (idx < len) {
        val char = this[idx]
        if (char == '\\' && idx + 1 < len && this[idx + 1] == 'u') {
            sb.append(this.substring(idx + 2, idx + 6).toInt(16).toChar())
            idx += 6
            continue
        } else {
            sb.append(char)
            idx += 1
        }
    }
    return sb.toString()
}
