/*
 * Stand-in for TabooLib's common utilities.
 */
package taboolib.common.util

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** A collection gives its elements as strings, any other value a one-element list. */
fun Any.asList(): List<String> = if (this is Collection<*>) map { it.toString() } else listOf(toString())
