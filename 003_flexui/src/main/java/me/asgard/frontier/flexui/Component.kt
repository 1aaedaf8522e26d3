/*
 * Shared contract for renderable pieces: layout properties, get for the rendered text, and copy.
 */
package me.asgard.frontier.flexui

import java.awt.Color
import taboolib.module.chat.ComponentText

interface Component {

    var font: String
    var color: Color
    var width: Int
    var offset: Int
    var priority: Int
    var visible: Boolean

    fun get(useCache: Boolean = false): ComponentText

    fun copy(): Component

}
