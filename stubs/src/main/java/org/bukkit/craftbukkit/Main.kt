/*
 * Stand-in for the Minecraft server's start and console (the host's part and no more): loads the
 * plug-in jars it is given (name and main class from plugin.yml, data folder plugins/<name>/),
 * enables them, then reads typed lines until the end of input:
 *   stream tell a.png 2     runs a console command
 *   @Steve stream tell ...  runs it as the online player Steve (created on first use, an operator)
 *   ?stream tell            asks for the completions of the last word (also after @Name)
 *   @Steve !New name        Steve's client sends the anvil rename text
 * Everything a player or the console receives is printed as "[receiver] what".
 */
package org.bukkit.craftbukkit

import java.io.File
import java.net.URLClassLoader
import java.util.jar.JarFile
import net.minecraft.network.chat.IChatBaseComponent
import net.minecraft.network.protocol.game.PacketPlayInItemName
import org.bukkit.command.CommandSender
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPlayer
import org.bukkit.plugin.java.JavaPlugin
import taboolib.common.platform.command.CommandComponent
import taboolib.common.platform.command.CommandContext
import taboolib.module.nms.Packet
import taboolib.module.nms.PacketReceiveEvent
import taboolib.module.ui.rawTitleInVanillaInventory

object Main {

    val players = LinkedHashMap<String, CraftPlayer>()
    /** Every line printed, in order. */
    val log = mutableListOf<String>()
    private val listeners = mutableListOf<Pair<Class<*>, (Any) -> Unit>>()
    private val commands = LinkedHashMap<String, Pair<String, CommandComponent>>()

    val console = object : CommandSender {
        override val name = "CONSOLE"
        override fun sendMessage(message: String) = deliver(name, "message: $message")
        override fun hasPermission(permission: String) = true
    }

    /** Prints a line for a receiver, private-use characters as \uXXXX. */
    fun deliver(receiver: String, text: String) {
        val line = "[$receiver] " + text.map { if (it in '\uE000'..'\uF8FF') "\\u%04X".format(it.code) else "$it" }.joinToString("")
        synchronized(log) { log += line }
        println(line)
    }

    /** An inventory title as the client reads it: a JSON component with raw titles, else plain text. */
    fun titleOf(title: String): String =
        (if (rawTitleInVanillaInventory) runCatching { IChatBaseComponent.ChatSerializer.fromJson(title) }.getOrNull() else null)
            ?.toString() ?: "\"$title\""

    fun player(name: String) = players.getOrPut(name) { CraftPlayer(name) }

    fun registerListener(type: Class<*>, handler: (Any) -> Unit) {
        listeners += type to handler
    }

    fun callEvent(event: Any) = listeners.filter { it.first.isInstance(event) }.forEach { it.second(event) }

    fun registerCommand(name: String, permission: String, root: CommandComponent) {
        commands[name] = permission to root
    }

    /** Reads the "key: value" lines of plugin.yml in a jar or a classes folder. */
    fun readDescription(file: File): Map<String, String> {
        val text = if (file.isDirectory) File(file, "plugin.yml").readText()
        else JarFile(file).use { jar -> jar.getInputStream(jar.getEntry("plugin.yml")).reader().readText() }
        return text.lines().filter { ':' in it }.associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
    }

    /** Loads a plug-in and runs its onLoad. */
    fun loadPlugin(file: File, description: Map<String, String> = readDescription(file)): JavaPlugin {
        val loader = URLClassLoader(arrayOf(file.toURI().toURL()), Main::class.java.classLoader)
        val plugin = loader.loadClass(description.getValue("main")).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.name = description.getValue("name")
        plugin.file = file
        plugin.dataFolder = File("plugins", plugin.name)
        plugin.classLoader = loader
        plugin.onLoad()
        deliver("CONSOLE", "loaded ${plugin.name}")
        return plugin
    }

    fun enablePlugin(plugin: JavaPlugin) {
        plugin.onEnable()
        deliver("CONSOLE", "enabled ${plugin.name}")
    }

    /** Runs one typed line. */
    fun handle(input: String) {
        val line = input.trimStart()
        if (line.isBlank()) return
        val sender = if (line.startsWith("@")) player(line.substring(1).substringBefore(' ')) else console
        val rest = if (line.startsWith("@")) line.substringAfter(' ', "") else line
        when {
            rest.startsWith("?") -> deliver(sender.name, "completions: ${complete(sender, rest.substring(1)).joinToString(", ")}")
            rest.startsWith("!") && sender is CraftPlayer ->
                PacketReceiveEvent(sender, Packet(PacketPlayInItemName(rest.substring(1)))).call()
            else -> dispatch(sender, rest.removePrefix("/"))
        }
    }

    /** Runs a command line for a sender; errors end the command, not the server. */
    fun dispatch(sender: CommandSender, line: String) {
        val words = line.split(' ').filter { it.isNotEmpty() }
        val (permission, root) = commands[words.firstOrNull()] ?: return sender.sendMessage("§cUnknown command: ${words.firstOrNull()}")
        if (!sender.hasPermission(permission)) return sender.sendMessage("§cYou have no permission.")
        var node = root
        val arguments = HashMap<String, String>()
        for (word in words.drop(1)) {
            node = node.children.firstOrNull { it.literal && it.name == word } ?: node.children.firstOrNull { !it.literal }
                ?: return sender.sendMessage("§cUnknown argument: $word")
            if (node.restriction?.invoke(word) == false) return sender.sendMessage("§cInvalid argument for <${node.name}>: $word")
            if (!node.literal) arguments[node.name] = word
        }
        val executor = node.executor ?: return sender.sendMessage(
            "§cMissing argument: " + node.children.joinToString(" | ") { if (it.literal) it.name else "<${it.name}>" })
        if (node.senderType?.isInstance(sender) != true) return sender.sendMessage("§cThis command can't be run by ${sender.name}.")
        try {
            executor(sender, CommandContext(sender, arguments), words.last())
        } catch (e: Throwable) {
            sender.sendMessage("§cAn error occurred while running the command: $e")
        }
    }

    /** The completions of the last word of a command line. */
    fun complete(sender: CommandSender, line: String): List<String> {
        val words = line.split(' ')
        if (words.size == 1) return commands.keys.filter { it.startsWith(words.first()) }
        var nodes = listOfNotNull(commands[words.first()]?.second)
        for (word in words.drop(1).dropLast(1)) {
            nodes = nodes.flatMap { it.children }.filter { !it.literal || it.name == word }
        }
        return nodes.flatMap { it.children }.flatMap { if (it.literal) listOf(it.name) else it.suggestion?.invoke().orEmpty() }
            .filter { it.startsWith(words.last()) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        args.map { loadPlugin(File(it)) }.forEach { enablePlugin(it) }
        generateSequence(::readLine).forEach { handle(it) }
    }
}
