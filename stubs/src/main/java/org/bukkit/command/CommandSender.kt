/*
 * Stand-in for Bukkit's command sender.
 */
package org.bukkit.command

interface CommandSender {

    val name: String

    fun sendMessage(message: String)

    fun hasPermission(permission: String): Boolean
}
