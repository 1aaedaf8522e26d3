package me.asgard.frontier.flexui.util

fun String.translateUnicode(): String {
    val sb = StringBuilder()
    var idx = 0
    val len = this.length
    while (idx < len) {
        val char = this[idx]
        if (char == '\\' && idx + 5 < len && this[idx + 1] == 'u' && this.substring(idx + 2, idx + 6).toIntOrNull(16) != null) {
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
