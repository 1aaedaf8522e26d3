/*
 * Turns a signed pixel offset into a string of registered blank characters.
 */
package me.asgard.frontier.fonttool.util

fun Int.toBitmapBlank(): String {
    return when {
        this == 0 -> ""
        // A negative offset is split by magnitude and looked up under "-n" keys; any missing part
        // is written literally, such as "/-3/".
        this < 0 -> BitBlank.splitNum(-this).joinToString("") {
            BitBlank.registry["-$it"]?.toString() ?: "/-$it/"
        }
        else -> BitBlank.splitNum(this).joinToString("") {
            BitBlank.registry["+$it"]?.toString() ?: "/+$it/"
        }
    }
}

fun String.replaceBitmapBlank(): String {
    return BitBlank.replace(this)
}
