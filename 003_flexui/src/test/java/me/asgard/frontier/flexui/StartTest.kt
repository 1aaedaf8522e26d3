/*
 * Checks the started FlexUI plug-in: its startup state, the stream command's imageMeasure, tell
 * and chest sub-commands, their argument checks and completions, and anvil rename text reaching
 * callbacks. Commands go through TestServer.run. In these lines a leading "@Name" acts as that
 * player, "?" asks for completions, and "!" sends anvil rename text, as the expected output shows.
 */
package me.asgard.frontier.flexui

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import me.asgard.frontier.flexui.menu.FAnvil
import org.bukkit.craftbukkit.Main
import org.bukkit.inventory.Inventory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import taboolib.module.ui.rawTitleInVanillaInventory
import taboolib.module.ui.virtual.VirtualInventory

class StartTest {

    /**
     * The path is relative to the working directory.
     */
    private val res = File("plugins/FlexUI/res")

    init {
        // The server must start first: plug-in start-up creates res, which the later ImageIO.write
        // needs. dot.png is a 2x1 image, and note.txt is a file that is not an image.
        TestServer
        ImageIO.write(BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB), "png", File(res, "dot.png"))
        File(res, "note.txt").writeText("no image")
    }

    @Test
    fun `the plug-in starts with its fonts, raw titles and res folder`() {
        assertTrue(res.isDirectory)
        assertTrue(rawTitleInVanillaInventory)
        assertEquals(3, FlexUI.getFontWidthProvider("7").getWidth('t'))
    }

    @Test
    fun `imageMeasure reports the image and writes debug json`() {
        // The three runs are the console on dot.png, Ann on a non-image, then the console again,
        // seven printed lines in all. The length line divides debug.json's length by 262144 and
        // multiplies by 100.
        val out = TestServer.run("stream imageMeasure dot.png", "@Ann stream imageMeasure note.txt", "stream imageMeasure dot.png")
        assertEquals("[CONSOLE] message: §7[DEBUG] §fImage: §3dot.png §fSize: §32x1", out[0])
        val raw = File("plugins/FlexUI/debug.json").readText()
        assertEquals("[CONSOLE] message: §7[DEBUG] §fString Length: ${raw.length} §c${raw.length / 262_144.0 * 100}%", out[2])
        assertTrue(out[3].startsWith("[Ann] message: §cAn error occurred"))
        assertEquals(7, out.size)
    }

    @Test
    fun `tell and chest send the image to a player`() {
        // Pixel size 1 sends a chat message in font "p:1" with one dot per pixel of the 2x1 image,
        // followed by ten empty messages.
        val tell = TestServer.run("@Bob stream tell dot.png 1")
        assertTrue(tell[0].startsWith("[Bob] chat: {\"text\":\"\",\"extra\":[{\"text\":\"\\uEC00\\uF801\\uEC00\\uF801\",\"font\":\"p:1\""))
        assertEquals(List(10) { "[Bob] message: " }, tell.drop(1))
        // The third line printed for chest is the packet opening a 9x6 window whose title starts
        // with a dot glyph.
        val chest = TestServer.run("@Bob stream chest dot.png 2")
        assertEquals(3, chest.size)
        assertTrue(chest[2].startsWith("[Bob] packet: PacketPlayOutOpenWindow(containerId=1, type=GENERIC_9x6, title={\"text\":\"\",\"extra\":[{\"text\":\"\\uEC00"))
    }

    @Test
    fun `wrong senders, arguments and sub-commands are refused`() {
        // Each refusal prints one line: tell requires a player, "big" is not a number for
        // pixelSize, draw is no sub-command, and a missing pixelSize is reported.
        assertEquals(listOf(
            "[CONSOLE] message: §cThis command can't be run by CONSOLE.",
            "[Cid] message: §cInvalid argument for <pixelSize>: big",
            "[CONSOLE] message: §cUnknown argument: draw",
            "[CONSOLE] message: §cMissing argument: <pixelSize>",
        ), TestServer.run("stream tell dot.png 1", "@Cid stream chest dot.png big", "stream draw", "stream chest dot.png"))
    }

    @Test
    fun `file arguments complete with the names in res`() {
        // File arguments complete from the names in res that match the prefix, so "d" gives only
        // dot.png. An empty sub-command lists all three sub-commands.
        assertEquals(listOf("[CONSOLE] completions: dot.png", "[Dan] completions: chest, tell, imageMeasure"),
            TestServer.run("?stream imageMeasure d", "@Dan ?stream "))
    }

    @Test
    fun `the client's rename text reaches the open anvil's callback`() {
        val renamed = ArrayList<Pair<String, Inventory>>()
        // The plain anvil is opened directly, the virtual one through update. Each rename reaches
        // the callback of the anvil its player has open, and the virtual one passes its
        // VirtualInventory.
        val plain = FAnvil().apply { onRename { player, text, inventory -> renamed += "${player.name}:$text" to inventory } }
        Main.player("Eve").openInventory(plain.build())
        val virtual = FAnvil().apply { onRename { player, text, inventory -> renamed += "${player.name}:$text" to inventory } }
        virtual.virtualize()
        virtual.update(Main.player("Fay"))
        TestServer.run("@Eve !Sword", "@Fay !Shield")
        assertEquals(listOf("Eve:Sword", "Fay:Shield"), renamed.map { it.first })
        assertTrue(renamed[1].second is VirtualInventory)
    }
}
