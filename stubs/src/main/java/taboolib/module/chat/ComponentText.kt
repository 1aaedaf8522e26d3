/*
 * Stand-in for TabooLib's chat components: parts appended in order, font and color styling the
 * last appended part; written as the JSON text component a client reads, or as legacy text.
 */
package taboolib.module.chat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import org.bukkit.craftbukkit.Main
import taboolib.common.platform.ProxyCommandSender

class ComponentText internal constructor() {

    private class Part(val text: String?, val child: ComponentText?) {
        var font: String? = null
        var color: Color? = null
    }

    private val parts = ArrayList<Part>()

    fun append(text: String) = apply { parts += Part(text, null) }

    fun append(other: ComponentText) = apply { parts += Part(null, other) }

    fun font(font: String) = apply { parts.lastOrNull()?.font = font }

    fun color(color: Color) = apply { parts.lastOrNull()?.color = color }

    private fun toJson(): JsonObject = JsonObject().apply {
        addProperty("text", "")
        if (parts.isNotEmpty()) add("extra", JsonArray().apply {
            parts.forEach { part ->
                add((part.child?.toJson() ?: JsonObject().apply { addProperty("text", part.text) }).apply {
                    part.font?.let { addProperty("font", it) }
                    part.color?.let { addProperty("color", "#%06X".format(it.rgb and 0xFFFFFF)) }
                })
            }
        })
    }

    fun toRawMessage(): String = toJson().toString()

    /**
     * Font and color are dropped from the legacy text here, unlike TabooLib, where the legacy text
     * keeps § color codes.
     */
    fun toLegacyText(): String = parts.joinToString("") { it.text ?: it.child!!.toLegacyText() }

    fun sendTo(sender: ProxyCommandSender) = Main.deliver(sender.name, "chat: ${toRawMessage()}")
}

/** A text in the simple format: [text](font=name) parts, plain text between them. */
class SimpleComponent internal constructor(private val source: String) {

    private val part = Regex("\\[([^\\]]*)]\\(([^)]*)\\)")

    fun build(): ComponentText = build(false)

    fun buildColored(): ComponentText = build(true)

    private fun build(colored: Boolean): ComponentText {
        val result = ComponentText()
        fun text(s: String) = if (colored) s.replace(Regex("&([0-9a-fk-orA-FK-OR])"), "§$1") else s
        var last = 0
        part.findAll(source).forEach { match ->
            if (match.range.first > last) result.append(text(source.substring(last, match.range.first)))
            result.append(text(match.groupValues[1]))
            // Only the font attribute is read here, and every other attribute is ignored;
            // TabooLib's simple format also applies others such as color, hover and click.
            match.groupValues[2].split(';', ',').map { it.split('=', limit = 2) }
                .firstOrNull { it.size == 2 && it[0].trim() == "font" }?.let { result.font(it[1].trim()) }
            last = match.range.last + 1
        }
        if (last < source.length) result.append(text(source.substring(last)))
        return result
    }
}

object Components {

    fun empty() = ComponentText()

    fun parseSimple(text: String) = SimpleComponent(text)
}

/** Removes § color and format codes. */
fun uncolored(text: String) = text.replace(Regex("§[0-9a-fk-orxA-FK-ORX]"), "")
