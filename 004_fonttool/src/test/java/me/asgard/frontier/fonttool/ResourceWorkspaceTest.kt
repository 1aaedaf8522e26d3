/*
 * Checks ResourceWorkspace, which scans a pack folder's textures and font files in one namespace.
 * It expands {@path[options]} placeholders into a character wrapped with its font. A trailing "!"
 * drops the rewind blank, debug prints the character escaped, and each failure gives its own red
 * message. The helpers write blank PNG textures, font files and bitmap provider entries under
 * assets/ns, with the bitmap height fixed at 8.
 */
package me.asgard.frontier.fonttool

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ResourceWorkspaceTest {

    @TempDir
    lateinit var pack: File

    private fun texture(path: String, width: Int = 32, height: Int = 16) =
        File(pack, "assets/ns/textures/$path").also { it.parentFile.mkdirs() }
            .let { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", it) }

    private fun font(path: String, vararg providers: String) =
        File(pack, "assets/ns/font/$path").also { it.parentFile.mkdirs() }
            .writeText("""{"providers": [${providers.joinToString()}]}""")

    private fun bitmap(file: String, ascent: Int, chars: String) =
        """{"type": "bitmap", "file": "ns:$file", "ascent": $ascent, "height": 8, "chars": [$chars]}"""

    private fun workspace(): ResourceWorkspace {
        texture("gui/button.png")
        font("ui/icons.json", bitmap("gui/button.png", 4, "\"\\uE001\\uE002\", \"\\uE003\""), """{"type": "space"}""")
        return ResourceWorkspace(pack.path, "ns")
    }

    @Test
    fun `placeholders expand to the character and its blank in the provider's font`() {
        val workspace = workspace()
        // 32x16 scaled to height 8 is 16 wide: \uF809 rewinds it.
        assertEquals("a[\uE002\uF809](font=ns:ui/icons)b", workspace.format("a{@gui/button[x=0,y=1]}b"))
        assertEquals("[\uE003](font=ns:ui/icons)", workspace.format("{@button[x=1]!}"))
        // In debug mode the character is written as a lowercase escape, and with no options it is
        // row 0, character 0.
        assertEquals("[\\ue001](font=ns:ui/icons)", workspace.format("{@gui/button}", debug = true))
        // A placeholder with no closing brace is left unchanged.
        assertEquals("{@gui/button", workspace.format("{@gui/button"))
    }

    @Test
    fun `each error has its own text`() {
        val workspace = workspace()
        // After reload, the two star textures make the short name ambiguous, and plain.png is used
        // by no font. Row 0 has two characters and there are two rows, so y=2 and x=2 fall
        // outside.
        texture("a/star.png")
        texture("b/star.png")
        texture("plain.png")
        workspace.reload()
        assertEquals("§c<moon not found>", workspace.format("{@moon}"))
        assertEquals("§c<star is ambiguity>", workspace.format("{@star}"))
        assertEquals("§c<plain not a font>", workspace.format("{@plain}"))
        assertEquals("§c<gui/button:0,2 not found>", workspace.format("{@gui/button[x=0,y=2]}"))
        assertEquals("§c<gui/button:2,0 not found>", workspace.format("{@gui/button[x=2,y=0]}"))
    }

    @Test
    fun `option a picks among several providers by ascent`() {
        // This test writes only these two fonts over one texture. With no a, the provider with
        // ascent -3 is chosen; a=1 picks the one with ascent 9, and a=2 is past both.
        texture("gui/button.png")
        font("high.json", bitmap("gui/button.png", 9, "\"\\uE009\""))
        font("low.json", bitmap("gui/button.png", -3, "\"\\uE000\""))
        val workspace = ResourceWorkspace(pack.path, "ns")
        assertEquals("[\uE000](font=ns:low)", workspace.format("{@gui/button!}"))
        assertEquals("[\uE009](font=ns:high)", workspace.format("{@gui/button[a=1]!}"))
        assertEquals("§c<gui/button[a=2] not found>", workspace.format("{@gui/button[a=2]!}"))
    }

    @Test
    fun `reload rereads the folder and empties the cache`() {
        val workspace = ResourceWorkspace(pack.path, "ns")
        // The empty folder finds nothing. workspace() then writes the files, building another
        // workspace it discards, and reload lets this one see them.
        assertEquals("§c<gui/button not found>", workspace.format("{@gui/button!}"))
        workspace()
        workspace.reload()
        assertEquals("[\uE001](font=ns:ui/icons)", workspace.format("{@gui/button!}"))
    }
}
