/*
 * Stand-in for the Minecraft server's start (the host's part and no more): loads the plug-in jars
 * it is given (name and main class from plugin.yml, data folder plugins/<name>/), then enables them.
 */
package org.bukkit.craftbukkit

import java.io.File
import java.net.URLClassLoader
import java.util.jar.JarFile
import org.bukkit.plugin.java.JavaPlugin

object Main {

    val plugins = mutableListOf<JavaPlugin>()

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
        plugins += plugin
        plugin.onLoad()
        return plugin
    }

    @JvmStatic
    fun main(args: Array<String>) {
        args.map { loadPlugin(File(it)) }.forEach { it.onEnable() }
    }
}
