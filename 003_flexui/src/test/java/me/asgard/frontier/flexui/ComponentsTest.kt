package me.asgard.frontier.flexui

import java.awt.Color
import java.awt.image.BufferedImage
import me.asgard.frontier.flexui.stream.Image
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import taboolib.module.chat.Components

class ComponentsTest {

    /**
     * Referencing TestServer runs its initializer, which loads and enables the plug-in before any
     * test in this class.
     */
    init {
        TestServer
    }

    /** The root component holding the parts; \\uXXXX in them stands for that character. */
    private fun json(vararg parts: String) = """{"text":"","extra":[${parts.joinToString(",")}]}"""
        .replace(Regex("\\\\u([0-9A-F]{4})")) { it.groupValues[1].toInt(16).toChar().toString() }

    @Test
    fun `image and raw components place their text and rewind by width and offset`() {
        val image = buildImageComponent('A', font = "ui:icons", width = 16, offset = 4)
        assertEquals(json("""{"text":"\uF824"}""", """{"text":"A","font":"ui:icons","color":"#FFFFFF"}""", """{"text":"\uF809\uF804"}"""),
            image.get().toRawMessage())
        val raw = buildRawComponent(Components.empty().append("x"), color = Color.RED)
        assertEquals(json("""{"text":""}""", """{"text":"","extra":[{"text":"x"}],"font":"minecraft:default","color":"#FF0000"}""", """{"text":"\uF821"}"""),
            raw.get().toRawMessage())
        // The copy carries the changed width, so both render the same message.
        raw.width = 5
        assertEquals(raw.get().toRawMessage(), raw.copy().get().toRawMessage())
    }

    @Test
    fun `build skips hidden components and keeps equal priorities in order`() {
        fun image(c: Char, priority: Int, visible: Boolean = true) = buildImageComponent(c, width = 0, priority = priority, visible = visible)
        val seen = ArrayList<Char>()
        // The hidden 'h' is skipped. The rest are sorted by ascending priority, with equal
        // priorities (a, b) kept in list order, and the block sees them in that order. Width 0
        // adds no blanks, so the legacy text is just "abc".
        val text = listOf(image('c', 5), image('a', 1), image('h', 0, false), image('b', 1)).build { seen += (this as ImageComponent).image }
        assertEquals(listOf('a', 'b', 'c'), seen)
        assertEquals("abc", text.toLegacyText())
    }

    @Test
    fun `text lines are measured with the font and placed with their ascent font`() {
        val text = buildTextComponent(listOf("Hi there", "&aok"), offset = 2)
        // Font 7: "Hi" 5+2, a space 7/2 = 3, "there" 4+5+5+5+5 (34); "ok" 5+5 (10).
        assertEquals(json(
            """{"text":"\uF822"}""",
            """{"text":"","extra":[{"text":"Hi","font":"sacredfrontier:fonts/7/0"},{"text":"\uF823"},{"text":"there","font":"sacredfrontier:fonts/7/0"}]}""",
            """{"text":"\uF80A\uF804"}""",
            """{"text":"\uF822"}""",
            """{"text":"","extra":[{"text":"§aok","font":"sacredfrontier:fonts/7/-10"}]}""",
            """{"text":"\uF808\uF804"}"""), text.get().toRawMessage())
        text.text = listOf("i")
        assertEquals(json("""{"text":"\uF822"}""", """{"text":"","extra":[{"text":"i","font":"sacredfrontier:fonts/7/0"}]}""", """{"text":"\uF804"}"""),
            text.get().toRawMessage())
        assertEquals(text.get().toRawMessage(), text.copy().get().toRawMessage())
        val wide = buildTextComponent(listOf("i"), fontWidthProvider = object : FontWidthProvider {
            override fun getWidth(c: Char) = 9
        })
        assertEquals(json("""{"text":""}""", """{"text":"","extra":[{"text":"i","font":"sacredfrontier:fonts/7/0"}]}""", """{"text":"\uF808\uF802"}"""),
            wide.get().toRawMessage())
    }

    @Test
    fun `fonts come from fonts json and an unknown name throws`() {
        // The default font measures "Hi" as 8. In font 7, 'f' measures 4, and an unknown font name
        // throws.
        assertEquals(8, FlexUI.getFontWidthProvider().getWidth("Hi"))
        assertEquals(4, FlexUI.getFontWidthProvider("7").getWidth('f'))
        assertThrows<IllegalStateException> { FlexUI.getFontWidthProvider("9") }
    }

    @Test
    fun `an image becomes merged runs of coloured dots, each row rewound`() {
        val source = BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB)
        // Row 0 is red, red, blue; row 1 is three greens. Setting the alpha byte makes each pixel
        // fully opaque.
        listOf(0xFF0000, 0xFF0000, 0x0000FF, 0x00FF00, 0x00FF00, 0x00FF00).forEachIndexed { i, rgb -> source.setRGB(i % 3, i / 3, rgb or (0xFF shl 24)) }
        val dot = "\uEC00\uF801"
        val row = "\uEC02\uF801"
        assertEquals(json(
            """{"text":"$dot$dot","font":"p:2","color":"#FF0000"}""",
            """{"text":"$dot\uF806","font":"p:2","color":"#0000FF"}""",
            """{"text":"$row$row$row","font":"p:2","color":"#00FF00"}"""), Image(source, 2).componentText.toRawMessage())
    }
}
