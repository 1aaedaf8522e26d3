/*
 * Stand-in for TabooLib's Reflex: reads a field by name from an object (its class or a
 * superclass), or a static field when the receiver is a class and isStatic is set.
 */
package taboolib.library.reflex

class Reflex {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> Any.getProperty(path: String, isStatic: Boolean = false): T? {
            val type = if (isStatic) this as Class<*> else javaClass
            val field = generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { it.name == path } ?: throw NoSuchFieldException("$path in $type")
            field.isAccessible = true
            return field.get(if (isStatic) null else this) as T?
        }
    }
}
