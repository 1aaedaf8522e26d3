package me.asgard.frontier.flexui

import java.io.File
import org.bukkit.craftbukkit.Main

/** Starts the server stand-in with the FlexUI plug-in (its classes folder) once per test run. */
object TestServer {

    init {
        Main.enablePlugin(Main.loadPlugin(File(FlexUI::class.java.protectionDomain.codeSource.location.toURI())))
    }

    /** Runs typed lines and gives the lines printed meanwhile. */
    fun run(vararg lines: String): List<String> {
        val start = Main.log.size
        lines.forEach { Main.handle(it) }
        return Main.log.drop(start)
    }
}
