/*
 * Stand-in for TabooLib's Coerce: lenient number conversion, 0 for null or unreadable values.
 */
package taboolib.common5

object Coerce {

    fun toDouble(value: Any?): Double = when (value) {
        null -> 0.0
        is Number -> value.toDouble()
        else -> value.toString().trim().toDoubleOrNull() ?: 0.0
    }

    fun toInteger(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        else -> value?.toString()?.trim()?.toIntOrNull() ?: toDouble(value).toInt()
    }
}
