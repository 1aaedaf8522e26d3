/*
 * Example for fonttool: plays a plug-in that ships fonttool, so the stand-in lifecycle runs
 * fonttool's INIT over fonts.json in the working folder; then measures a text and formats a line
 * with placeholders against the tiny resource pack in examples/pack.
 * Run from the run folder: args are the pack folder and, optionally, the text to measure.
 */
package me.asgard.frontier.examples

import java.io.File
import me.asgard.frontier.fonttool.FontWidthProvider
import me.asgard.frontier.fonttool.ResourceWorkspace
import org.bukkit.craftbukkit.Main
import taboolib.platform.BukkitPlugin

fun main(args: Array<String>) {
    // The plug-in's jar holds fonttool's classes, as a plug-in that ships fonttool does.
    val jar = File(FontWidthProvider::class.java.protectionDomain.codeSource.location.toURI())
    Main.loadPlugin(jar, mapOf("name" to "FontToolExample", "main" to BukkitPlugin::class.java.name))

    val text = args.getOrElse(1) { "Hello, world!" }
    println("Width of \"$text\" in font 8: ${FontWidthProvider.get("8").getWidth(text)}px, in font 7: ${FontWidthProvider.get("7").getWidth(text)}px")

    val workspace = ResourceWorkspace(args.getOrElse(0) { "../examples/pack" }, "demo")
    val line = "Star: {@gui/star[x=0,y=0]} no blank: {@gui/star!} missing: {@gui/moon}"
    println("Line:      $line")
    println("Formatted: ${escape(workspace.format(line))}")
    println("Debug:     ${workspace.format(line, debug = true)}")
}

/** Shows private-use characters as \uXXXX escapes. */
fun escape(text: String) = text.map { if (it.code >= 0xE000) "\\u%04X".format(it.code) else "$it" }.joinToString("")
