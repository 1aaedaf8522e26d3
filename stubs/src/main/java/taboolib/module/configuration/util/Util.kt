/*
 * Stand-in for TabooLib's configuration helpers.
 */
package taboolib.module.configuration.util

import taboolib.library.configuration.ConfigurationSection

/** Maps each map in the list at path; a missing path gives an empty list. */
@Suppress("UNCHECKED_CAST")
fun <T> ConfigurationSection.mapListAs(path: String, transform: (Map<String, Any>) -> T): List<T> =
    (get(path) as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { transform(it as Map<String, Any>) }
