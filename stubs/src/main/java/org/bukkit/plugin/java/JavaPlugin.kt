/*
 * Stand-in for Bukkit's JavaPlugin: the host sets its name, jar, data folder and class loader,
 * then calls onLoad and onEnable.
 */
package org.bukkit.plugin.java

import java.io.File

open class JavaPlugin {

    lateinit var name: String
    lateinit var file: File
    lateinit var dataFolder: File
    lateinit var classLoader: ClassLoader

    open fun onLoad() {}

    open fun onEnable() {}
}
