/*
 * Stand-in for TabooLib's Configuration, reading and writing JSON files with Gson.
 */
package taboolib.module.configuration

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import taboolib.library.configuration.ConfigurationSection

class Configuration private constructor(map: MutableMap<String, Any?>, val file: File?) : ConfigurationSection(map) {

    fun saveToFile(file: File? = this.file) {
        // This always writes JSON, whatever the file's type; TabooLib writes in the
        // configuration's own format, YAML by default.
        file!!.writeText(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(map))
    }

    companion object {

        /** A missing file gives an empty configuration bound to that file. */
        @Suppress("UNCHECKED_CAST")
        fun loadFromFile(file: File): Configuration {
            val root = if (file.exists()) convert(JsonParser.parseString(file.readText())) else null
            return Configuration(root as? MutableMap<String, Any?> ?: LinkedHashMap(), file)
        }

        private fun convert(json: JsonElement): Any? = when {
            json.isJsonObject -> json.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to convert(it.value) }
            json.isJsonArray -> json.asJsonArray.map { convert(it) }
            json.isJsonNull -> null
            json.asJsonPrimitive.isNumber -> json.asNumber
            json.asJsonPrimitive.isBoolean -> json.asBoolean
            else -> json.asString
        }
    }
}
