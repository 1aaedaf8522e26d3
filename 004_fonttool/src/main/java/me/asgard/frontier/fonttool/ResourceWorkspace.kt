/*
 * Scans a resource pack's assets folder for bitmap font definitions and PNG textures, links each
 * texture to the font providers whose file path its own path ends with, and expands inline
 * placeholders into font characters. Construction runs reload, which rebuilds the font list, then
 * the texture list, then empties the placeholder cache. A texture looks up its providers lazily
 * from the workspace's font list on first use. The format method caches each expanded placeholder,
 * so reload must clear that cache for later calls to reflect the new lists.
 */
package me.asgard.frontier.fonttool

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import me.asgard.frontier.fonttool.util.toBitmapBlank
import taboolib.common.util.asList
import taboolib.common.util.unsafeLazy
import taboolib.common5.Coerce
import taboolib.module.configuration.Configuration
import taboolib.module.configuration.util.mapListAs

class ResourceWorkspace(val path: String, val namespace: String) {

    companion object {

        /**
         * Read only when GENERIC or GENERIC_ABSOLUTE is first created, so assign it before either
         * is touched.
         */
        var namespace = "sacredfrontier"

        val GENERIC by unsafeLazy {
            ResourceWorkspace("../SacredFrontierResourcePack-Workspace/SacredFrontier-ResourcePacks", namespace)
        }

        val GENERIC_ABSOLUTE by unsafeLazy {
            ResourceWorkspace("S:/SacredCraft/SacredFrontierResourcePack-Workspace/SacredFrontier-ResourcePacks", namespace)
        }
    }

    /**
     * If this directory is missing, both reload steps leave their lists empty.
     */
    val rootDir = File("$path/assets/$namespace")
    val fonts = ArrayList<Font>()
    val textures = ArrayList<Texture>()
    val placeholderCacheMap = ConcurrentHashMap<String, String>()

    init {
        // Runs after the fields above are initialised, because Kotlin initialises properties and
        // init blocks in declaration order.
        reload()
    }

    fun reload() {
        reloadFonts()
        reloadTextures()
        // Cached entries hold characters and widths taken from the previous lists, so they are
        // dropped here.
        placeholderCacheMap.clear()
    }

    fun reloadFonts() {
        fonts.clear()
        if (rootDir.exists()) {
            // Directories named "fonts" are not entered and come back as a single entry without a
            // json extension, so the filter drops them, as it drops a missing font folder.
            deep(File(rootDir, "font")) { it.name != "fonts" }
                .filter { it.extension == "json" }
                .forEach { fonts.add(Font(it, this)) }
        }
    }

    fun reloadTextures() {
        textures.clear()
        if (rootDir.exists()) {
            // Skips block, entity and font directories at any depth.
            deep(File(rootDir, "textures")) { it.name !in arrayOf("block", "entity", "font") }
                .filter { it.extension == "png" }
                .forEach { textures.add(Texture(it, this)) }
        }
    }

    fun getTexture(path: String): Texture? {
        // Matching is by suffix: "gui/button" becomes "gui/button.png" and matches the first
        // texture in scan order whose path ends that way.
        return textures.firstOrNull { it.path.endsWith(if (path.endsWith(".png")) path else "$path.png") }
    }

    fun getTextures(path: String): List<Texture> {
        // Returns every suffix match, which format uses to tell a missing name from an ambiguous
        // one.
        return textures.filter { it.path.endsWith(if (path.endsWith(".png")) path else "$path.png") }
    }

    // Replaces {@texture[a=..,x=..,y=..]} placeholders with font characters; a trailing '!' omits the width offset
    fun format(line: String, debug: Boolean = false): String {
        // Example: "{@gui/button[a=1,x=0,y=2]}" gives the name "gui/button" and options a=1, x=0,
        // y=2, and expands to "[c…](font=ns:name)".
        var i = 0
        val code = StringBuilder()
        while (i < line.length) {
            // A "{@" without a later '}' is not a placeholder and is copied character by
            // character.
            if (line[i] == '{' && i + 1 < line.length && line[i + 1] == '@') {
                val end = line.indexOf('}', i)
                if (end != -1) {
                    var text = line.substring(i + 2, end)
                    // The key holds the raw text, including '!' and options, plus the debug flag,
                    // since the output depends on both; error messages are cached too.
                    code.append(placeholderCacheMap.getOrPut("$text#$debug") {
                        var escape = false
                        if (text.endsWith('!')) {
                            escape = true
                            text = text.substring(0, text.length - 1)
                        }
                        val option = HashMap<String, String>()
                        // Options are parsed only when the text ends with ']' and contains '[';
                        // pairs without exactly one '=' are dropped, and a repeated key keeps its
                        // last value.
                        if (text.endsWith(']') && text.contains('[')) {
                            val start = text.indexOf('[')
                            val parse = text.substring(start + 1, text.length - 1)
                            text = text.substring(0, start)
                            parse.split(',').forEach {
                                val args = it.trim().split('=')
                                if (args.size == 2) {
                                    option[args[0]] = args[1]
                                }
                            }
                        }
                        val find = getTextures(text)
                        when {
                            find.isEmpty() -> "§c<$text not found>"
                            find.size > 1 -> "§c<$text is ambiguity>"
                            else -> {
                                val providers = find[0].fontProvider
                                if (providers.isEmpty()) {
                                    "§c<$text not a font>"
                                } else {
                                    // Option a is used only when several providers match, and it
                                    // indexes them in ascending ascent order; an index out of
                                    // range gives null.
                                    val provider = if (providers.size > 1) {
                                        providers.getOrNull(Coerce.toInteger(option["a"]))
                                    } else {
                                        providers.first()
                                    }
                                    if (provider != null) {
                                        val x = Coerce.toInteger(option["x"])
                                        val y = Coerce.toInteger(option["y"])
                                        // x selects an entry of the chars list and y a character
                                        // within that entry.
                                        val uchar = provider.chars.getOrNull(x)?.getOrNull(y)
                                        if (uchar == null) {
                                            "§c<$text:$x,$y not found>"
                                        } else {
                                            // Debug output shows the character as a hex escape.
                                            // Otherwise the character is followed by the
                                            // toBitmapBlank result for the negated scaled width,
                                            // unless '!' was given.
                                            val str = if (debug) {
                                                "[\\u${uchar.code.toString(16)}]"
                                            } else if (!escape) {
                                                "[$uchar${(-find[0].scaledWidth).toBitmapBlank()}]"
                                            } else {
                                                "[$uchar]"
                                            }
                                            str + "(font=${provider.font.name})"
                                        }
                                    } else {
                                        "§c<$text[a=${option["a"]}] not found>"
                                    }
                                }
                            }
                        }
                    })
                    // Scanning resumes just past the closing brace.
                    i = end + 1
                    continue
                }
            }
            code.append(line[i++])
        }
        return code.toString()
    }

    /**
     * Non-directory files, and directories the matcher rejects, are returned as leaves; an
     * unreadable directory contributes nothing.
     */
    private fun deep(file: File, directoryMatcher: (File) -> Boolean): List<File> {
        val list = ArrayList<File>()
        if (file.isDirectory && directoryMatcher(file)) {
            list.addAll(file.listFiles()?.flatMap { deep(it, directoryMatcher) } ?: listOf())
        } else {
            list.add(file)
        }
        return list
    }

    class Font(file: File, val workspace: ResourceWorkspace) {

        val path = file.invariantSeparatorsPath
        /**
         * Example: ".../font/ui/icons.json" in namespace "sacredfrontier" gives
         * "sacredfrontier:ui/icons"; the text after the first "font/" is used.
         */
        val name = "${workspace.namespace}:${path.substringAfter("font/").substringBeforeLast('.')}"
        val providers = ArrayList<FontProvider>()

        init {
            Configuration.loadFromFile(file).mapListAs("providers") {
                // Only providers of type bitmap are kept.
                if (it["type"] == "bitmap") {
                    providers.add(FontProvider(this, it, workspace))
                }
            }
        }

        class FontProvider(val font: Font, val root: Map<String, Any>, val workspace: ResourceWorkspace) {
            /**
             * "ns:gui/a.png" becomes "gui/a.png"; a value without a colon is kept whole.
             */
            val file = root["file"].toString().substringAfter(':')
            val ascent = Coerce.toInteger(root["ascent"])
            val height = Coerce.toInteger(root["height"])
            val chars = root["chars"]?.asList()?.map { it.toCharArray() } ?: listOf()
            val texture by unsafeLazy { workspace.getTexture(file) }
        }
    }

    class Texture(file: File, val workspace: ResourceWorkspace) {

        val path = file.invariantSeparatorsPath
        /**
         * Sorting by ascent makes the first provider the one with the lowest ascent, and
         * scaledWidth uses that provider's height.
         */
        val fontProvider by unsafeLazy { findProvider().sortedBy { it.ascent } }

        val originWidth: Int
        val originHeight: Int

        init {
            ImageIO.read(file).let {
                originWidth = it.width
                originHeight = it.height
            }
        }

        val scaledWidth: Int
            get() {
                return if (fontProvider.isEmpty()) {
                    originWidth
                } else {
                    // Multiplying before dividing keeps precision: width 32, image height 16 and
                    // provider height 8 give 32*8/16 = 16, and any remainder is truncated.
                    originWidth * fontProvider.first().height / originHeight
                }
            }

        private fun findProvider(): List<Font.FontProvider> {
            val list = ArrayList<Font.FontProvider>()
            workspace.fonts.forEach { font ->
                font.providers.forEach { provider ->
                    if (path.endsWith(provider.file)) {
                        list.add(provider)
                    }
                }
            }
            return list
        }
    }
}
