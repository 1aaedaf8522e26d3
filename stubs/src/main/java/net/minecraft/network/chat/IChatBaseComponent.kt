/*
 * Stand-in for the Minecraft server's chat components, parsed from JSON with Gson.
 */
package net.minecraft.network.chat

import com.google.gson.JsonElement
import com.google.gson.JsonParser

interface IChatBaseComponent {

    val json: JsonElement

    class ChatSerializer {
        companion object {
            /** Null for JSON that is not a text component (a string, an object with text, translate or extra, or a list of those). */
            fun fromJson(json: String): IChatBaseComponent? {
                val element = JsonParser.parseString(json)
                return if (isComponent(element)) ChatComponent(element) else null
            }

            private fun isComponent(element: JsonElement): Boolean = when {
                element.isJsonPrimitive -> element.asJsonPrimitive.isString
                element.isJsonArray -> !element.asJsonArray.isEmpty && element.asJsonArray.all { isComponent(it) }
                element.isJsonObject -> listOf("text", "translate", "extra").any { element.asJsonObject.has(it) }
                else -> false
            }
        }
    }
}

private class ChatComponent(override val json: JsonElement) : IChatBaseComponent {
    override fun toString() = json.toString()
}
