/*
 * Checks font widths from fonts.json: each character's width is rounded half up, a string adds 1px
 * for each character, and blank characters measure negative. Loading the plug-in once before all
 * tests makes the fonts available, and an unknown font name throws IllegalStateException.
 */
package me.asgard.frontier.fonttool

import java.io.File
import org.bukkit.craftbukkit.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import taboolib.platform.BukkitPlugin

class FontWidthProviderTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun load() {
            // A plug-in whose jar holds fonttool: loading it runs INIT over the run folder's fonts.json.
            val jar = File(FontWidthProvider::class.java.protectionDomain.codeSource.location.toURI())
            Main.loadPlugin(jar, mapOf("name" to "FontTool", "main" to BukkitPlugin::class.java.name))
        }
    }

    @Test
    fun `widths are rounded half up and a string adds 1px per character`() {
        val seven = FontWidthProvider.get("7")
        // fonts.json: 'f' 3.5, 'i' 0.875, 'A' 4.375
        assertEquals(listOf(4, 1, 4), listOf(seven.getWidth('f'), seven.getWidth('i'), seven.getWidth('A')))
        // 8 is the widths 5 and 1 plus 1px for each of the two characters.
        assertEquals(5 + 1 + 1 + 1, FontWidthProvider.get().getWidth("Hi"))
        assertEquals(-16 + 1, FontWidthProvider.get().getWidth("\uF809"))
    }

    @Test
    fun `an unknown font throws`() {
        assertThrows<IllegalStateException> { FontWidthProvider.get("9") }
    }
}
