/*
 * Builds title display strings, either as bitmaps at an offset and position or as text in a font
 * with width, scale, offset and spacing settings. It also gives config transfers for spacing pairs
 * and sound triples, and turns strings into an optimized raw form.
 */
package me.asgard.frontier.quest.module.title

import me.asgard.frontier.fonttool.FontWidthProvider
import taboolib.common.platform.ProxyPlayer
import taboolib.library.configuration.ConfigurationSection
import taboolib.module.configuration.ConfigNodeTransfer

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface TitleQuest {
    fun buildBitmap(path: String, offset: Int, frame: Pair<Int, Int>): String

    fun buildBitmap(path: String, offset: Int, x: Int, y: Int): String

    fun buildText(text: String, font: String, fontWidthProvider: FontWidthProvider, scale: Double, offset: Int, space: String): String

    fun space(): ConfigNodeTransfer<ConfigurationSection, List<Pair<Int, String>>>

    fun sound(): ConfigNodeTransfer<Any, List<Triple<String, Float, Float>>>

    /**
     * Member extension, so it is called as sound().playTo(player) only inside a TitleQuest scope.
     */
    fun ConfigNodeTransfer<Any, List<Triple<String, Float, Float>>>.playTo(player: ProxyPlayer)

    fun String.buildToOptimizedRaw(): String
}
