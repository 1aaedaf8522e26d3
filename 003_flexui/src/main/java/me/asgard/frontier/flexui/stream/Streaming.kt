/*
 * Registers a "stream" command whose three subcommands each load an image from the plugin's res
 * folder and turn it into a text component through Image. One subcommand sends the component
 * inside a window-open packet built by nmsHandler, one sends it as a chat message, and one reports
 * the component's raw JSON length and writes that JSON to disk. All three share the res folder,
 * both for resolving file arguments and for tab suggestions.
 */
package me.asgard.frontier.flexui.stream

import java.io.File
import javax.imageio.ImageIO
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import taboolib.common.io.newFolder
import taboolib.common.platform.command.CommandBody
import taboolib.common.platform.command.CommandHeader
import taboolib.common.platform.command.SimpleCommandBody
import taboolib.common.platform.command.restrictInt
import taboolib.common.platform.command.subCommand
import taboolib.common.platform.command.suggest
import taboolib.common.platform.function.adaptPlayer
import taboolib.common5.Coerce
import taboolib.module.nms.sendPacket
import taboolib.platform.util.bukkitPlugin
import me.asgard.frontier.flexui.nms.nmsHandler

@CommandHeader(name = "stream", permission = "*")
object Streaming {

    /**
     * Created when the object loads, so the suggestion lambdas find an existing folder from the
     * first command onward.
     */
    private val resourceFolder = newFolder(bukkitPlugin.dataFolder, "res", create = true)

    @CommandBody
    val chest = subCommand {
        dynamic("file") {
            // Suggests only the folder's direct entries; listFiles returns null if the folder
            // cannot be listed, and the safe call then yields null.
            suggest { resourceFolder.listFiles()?.map { it.name } }
            dynamic("pixelSize") {
                restrictInt()
                execute<Player> { player, context, _ ->
                    val pixelSize = Coerce.toInteger(context.get("pixelSize"))
                    // Start timestamp; the reported time covers reading, converting and building
                    // the packet, but not sending it, because the packet is sent after the
                    // messages.
                    val startTime = System.currentTimeMillis()
                    val file = File(resourceFolder, context.get("file"))
                    // ImageIO.read returns null when no reader accepts the file, and the !! turns
                    // that into an exception that ends the command.
                    val image = ImageIO.read(file)!!
                    val component = Image(image, pixelSize)
                    val baseText = nmsHandler.buildChatBaseComponent(component.componentText)
                    val window = nmsHandler.buildWindowOpenPacket(6, baseText, 1)
                    player.sendMessage("§7[DEBUG] §fImage: §3${file.name} §fSize: §3${image.width}x${image.height}")
                    player.sendMessage("§7[DEBUG] §fBuilt within §a${System.currentTimeMillis() - startTime}ms")
                    player.sendPacket(window)
                }
            }
        }
    }

    @CommandBody
    val tell = subCommand {
        dynamic("file") {
            suggest { resourceFolder.listFiles()?.map { it.name } }
            dynamic("pixelSize") {
                restrictInt()
                execute<Player> { player, context, _ ->
                    val pixelSize = Coerce.toInteger(context.get("pixelSize"))
                    val file = File(resourceFolder, context.get("file"))
                    val image = ImageIO.read(file)!!
                    val component = Image(image, pixelSize)
                    component.componentText.sendTo(adaptPlayer(player))

                    repeat(10) {
                        player.sendMessage("")
                    }

                }
            }
        }
    }

    @CommandBody
    val imageMeasure = subCommand {
        dynamic("file") {
            suggest { resourceFolder.listFiles()?.map { it.name } }
            execute<CommandSender> { sender, _, argument ->
                val startTime = System.currentTimeMillis()
                val file = File(resourceFolder, argument)
                val image = ImageIO.read(file)!!
                // No pixel size is passed here, so Image applies its own default.
                val component = Image(image)
                val raw = component.componentText.toRawMessage()

                val length = raw.length

                sender.sendMessage("§7[DEBUG] §fImage: §3${file.name} §fSize: §3${image.width}x${image.height}")
                sender.sendMessage("§7[DEBUG] §fBuilt within §a${System.currentTimeMillis() - startTime}ms")
                sender.sendMessage(
                    "§7[DEBUG] §fString Length: $length " +
                        "§c${length / 262_144.0 * 100}%"
                )
                val json = File(bukkitPlugin.dataFolder, "debug.json")
                // Overwrites debug.json in the data folder on every run.
                json.writeText(raw)
            }
        }
    }


}
