/*
 * Stand-in for TabooLib's configuration section: a tree of keys over nested maps.
 */
package taboolib.library.configuration

open class ConfigurationSection(protected val map: MutableMap<String, Any?>) {

    /** The keys of this section; deep gives the dotted paths of nested sections too. */
    fun getKeys(deep: Boolean): Set<String> = map.flatMapTo(LinkedHashSet()) { (key, value) ->
        val nested = if (deep) getConfigurationSection(key)?.getKeys(true)?.map { "$key.$it" } else null
        listOf(key) + nested.orEmpty()
    }

    operator fun get(path: String): Any? =
        path.split('.').fold<String, Any?>(map) { node, key -> (node as? Map<*, *>)?.get(key) }

    /** Sets the value at a dotted path, creating the sections on the way. */
    @Suppress("UNCHECKED_CAST")
    operator fun set(path: String, value: Any?) {
        val keys = path.split('.')
        val section = keys.dropLast(1).fold(map) { node, key -> node.getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?> }
        section[keys.last()] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun getConfigurationSection(path: String): ConfigurationSection? =
        (get(path) as? MutableMap<String, Any?>)?.let { ConfigurationSection(it) }

    fun toMap(): Map<String, Any?> = map
}
