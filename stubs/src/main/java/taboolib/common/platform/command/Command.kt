/*
 * Stand-in for TabooLib's command DSL: a @CommandHeader object is a command whose @CommandBody
 * fields are sub-commands named after the fields; dynamic arguments take any value (restrictInt
 * only integers) and suggest completions; execute<T> runs for senders of type T.
 */
package taboolib.common.platform.command

@Target(AnnotationTarget.CLASS)
annotation class CommandHeader(val name: String, val permission: String = "")

@Target(AnnotationTarget.FIELD)
annotation class CommandBody

open class CommandComponent(var name: String, val literal: Boolean) {

    val children = ArrayList<CommandComponent>()
    var senderType: Class<*>? = null
    var executor: ((Any, CommandContext<Any>, String) -> Unit)? = null
    var suggestion: (() -> List<String>?)? = null
    var restriction: ((String) -> Boolean)? = null

    fun dynamic(name: String, block: CommandComponentDynamic.() -> Unit) {
        children += CommandComponentDynamic(name).apply(block)
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> execute(noinline block: (sender: T, context: CommandContext<T>, argument: String) -> Unit) {
        senderType = T::class.java
        executor = block as (Any, CommandContext<Any>, String) -> Unit
    }
}

class CommandComponentDynamic(name: String) : CommandComponent(name, false)

class SimpleCommandBody(val component: CommandComponent)

class CommandContext<T>(val sender: T, private val arguments: Map<String, String>) {
    fun get(name: String): String = arguments[name] ?: error("No argument $name")
}

fun subCommand(block: CommandComponent.() -> Unit) = SimpleCommandBody(CommandComponent("", true).apply(block))

fun CommandComponentDynamic.suggest(block: () -> List<String>?) {
    suggestion = block
}

fun CommandComponentDynamic.restrictInt() {
    restriction = { it.toIntOrNull() != null }
}
