/*
 * Example for FlexUI: plays a calling plug-in's part with FlexUI enabled on the server stand-in.
 * It opens an FBasic menu with an image and a text component for the player Steve, changes the
 * text and updates the menu, then opens an FAnvil whose onRename prints what Steve types.
 * Run from the run folder: the arg is the FlexUI jar; then type lines as on the server console,
 * such as "@Steve !New name" for Steve's client renaming in the anvil.
 */
package me.asgard.frontier.examples

import java.io.File
import me.asgard.frontier.flexui.TextComponent
import me.asgard.frontier.flexui.buildImageComponent
import me.asgard.frontier.flexui.buildTextComponent
import me.asgard.frontier.flexui.menu.FAnvil
import me.asgard.frontier.flexui.menu.FBasic
import org.bukkit.craftbukkit.Main

fun main(args: Array<String>) {
    Main.enablePlugin(Main.loadPlugin(File(args.getOrElse(0) { "../003_flexui/target/FlexUI.jar" })))
    val steve = Main.player("Steve")

    val menu = FBasic()
    menu.rows(3)
    menu.registerComponent(buildImageComponent('\uE000', font = "demo:icons", width = 8, offset = -8))
    val text = menu.registerComponent(buildTextComponent(listOf("&eHello", "Steve"), offset = 4)) as TextComponent
    steve.openInventory(menu.build())

    text.text = listOf("&aChanged")
    menu.update(steve)
    steve.openInventory(menu.build())

    val anvil = FAnvil()
    anvil.onRename { player, name, _ -> println("onRename: ${player.name} typed \"$name\"") }
    steve.openInventory(anvil.build())

    generateSequence(::readLine).forEach { Main.handle(it) }
}
