/*
 * Loads per-font character widths from fonts.json when the plugin enables and serves them by name.
 * It also forwards anvil rename packets to the rename callback of an open FAnvil menu. The
 * provider map starts empty, so getFontWidthProvider, and any default argument relying on it,
 * works only after init has run.
 */
package me.asgard.frontier.flexui

import java.io.File
import me.asgard.frontier.flexui.impl.DefaultFontWidthProvider
import me.asgard.frontier.flexui.menu.FAnvil
import taboolib.common.LifeCycle
import taboolib.common.platform.Awake
import taboolib.common.platform.event.SubscribeEvent
import taboolib.common5.Coerce
import taboolib.module.configuration.Configuration
import taboolib.module.nms.PacketReceiveEvent
import taboolib.module.ui.enableRawTitleInVanillaInventory
import taboolib.module.ui.MenuHolder
import taboolib.module.ui.virtual.InventoryHandler

/**
 * 常用函数在Builders.kt
 */
object FlexUI {

    /**
     * The path is relative to the process working directory, and the file is read when the object
     * is first initialised.
     */
    private val root = Configuration.loadFromFile(File("fonts.json"))

    private val fontWidthProviders = LinkedHashMap<String, FontWidthProvider>()

    @Awake(LifeCycle.ENABLE)
    fun init() {
        // Each top-level key names a font, and its entries map a character code to a width. Widths
        // are rounded by adding 0.5 and truncating, so 5.5 becomes 6 and 5.4 becomes 5. A key with
        // no section fails on the !!.
        root.getKeys(false).associateWith { root.getConfigurationSection(it)!! }.forEach { (key, values) ->
            val widths = values.toMap().entries.associate { (code, width) -> code.toString().toInt() to (Coerce.toDouble(width.toString()) + 0.5).toInt() }
            fontWidthProviders[key] = DefaultFontWidthProvider(widths)
        }
        enableRawTitleInVanillaInventory()
    }

    @SubscribeEvent
    fun onPacketReceive(e: PacketReceiveEvent) {
        if (e.packet.name == "PacketPlayInItemName") {
            val player = e.player
            // A remote virtual inventory takes precedence over the player's open top inventory. A
            // packet without a string in field a skips the callback entirely.
            val virtualInventory = InventoryHandler.playerRemoteInventoryMap[player.name]?.inventory
            if (virtualInventory != null) {
                (MenuHolder.fromInventory(virtualInventory) as? FAnvil)?.renameCallback?.invoke(player, e.packet.read<String>("a")?:return, virtualInventory)
                return
            }
            val inventory = player.openInventory.topInventory
            (MenuHolder.fromInventory(inventory) as? FAnvil)?.renameCallback?.invoke(player, e.packet.read<String>("a")?:return, inventory)
        }
    }

    /**
     * Throws IllegalStateException for any name that was never loaded.
     */
    fun getFontWidthProvider(name: String = "8"): FontWidthProvider {
        return fontWidthProviders[name] ?: throw IllegalStateException("Font $name not found.")
    }

}
