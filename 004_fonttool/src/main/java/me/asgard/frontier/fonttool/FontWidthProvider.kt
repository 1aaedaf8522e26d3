/*
 * Loads per-font character widths from fonts.json at the INIT lifecycle stage and hands them out
 * by font name. The file is parsed lazily on first use of the root configuration, and each
 * top-level section becomes one FontWidthProviderImpl in a shared registry map. Lookups through
 * get only succeed after init has filled that map.
 */
package me.asgard.frontier.fonttool

import java.io.File
import taboolib.common.LifeCycle
import taboolib.common.platform.Awake
import taboolib.common.util.unsafeLazy
import taboolib.common5.Coerce
import taboolib.module.configuration.Configuration

interface FontWidthProvider {

    fun getWidth(c: Char): Int

    // Each character is followed by one pixel of spacing
    fun getWidth(string: String): Int {
        // For example, "ab" with widths 5 and 3 gives (5+1)+(3+1)=10, so the trailing character's
        // spacing is counted too.
        return string.toCharArray().sumOf { getWidth(it) + 1 }
    }

    companion object {

        internal val fontFile by unsafeLazy { File("fonts.json") }
        private val root by unsafeLazy {
            Configuration.loadFromFile(fontFile)
        }

        private val fontWidthProviders = mutableMapOf<String, FontWidthProvider>()

        /**
         * Throws IllegalStateException for an unknown name, and for every name when fonts.json was
         * absent at init.
         */
        fun get(name: String = "8"): FontWidthProvider {
            return fontWidthProviders[name] ?: error("Font $name not found.")
        }

        /**
         * Rounding adds 0.5 and truncates toward zero, so 5.5 gives 6 but -1.5 gives -1.
         */
        @Awake(LifeCycle.INIT)
        private fun init() {
            if (!fontFile.exists()) {
                return
            }
            // One provider per top-level section: code point -> width rounded to the nearest integer
            root.getKeys(false).associateWith { root.getConfigurationSection(it)!! }.forEach { (name, section) ->
                fontWidthProviders[name] = FontWidthProviderImpl(section.toMap().mapKeys { entry -> Coerce.toInteger(entry.key) }
                    .mapValues { entry -> (Coerce.toDouble(entry.value) + 0.5).toInt() })
            }
        }
    }

}
