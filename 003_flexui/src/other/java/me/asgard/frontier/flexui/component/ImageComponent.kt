/*
 * Places the source at offsetX and then rewinds by its declared width plus offsetX, so it adds no
 * net advance. Unlike text, the width is supplied by the caller rather than measured from the
 * content.
 */
package me.asgard.frontier.flexui.component

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.Priority
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components

class ImageComponent private constructor(
    id: String,
    override var source: ComponentText,
    override var width: Int,
    override var offsetX: Int = 0,
    priority: Priority,
) : Component(id, source, priority) {

    override fun build(): ComponentText {
        // A non-null font is applied to source before source is appended.
        font?.let { source.font(it) }

        // For example, with width 16 and offsetX 4 the shifts are +4 and -20, and they cancel out.
        val component = Components.empty()
            .append(spaceBy(offsetX))
            .append(source)
            .append(spaceBy(-width - offsetX))

        lastBuild = component

        return component
    }

    override fun copy(): ImageComponent {
        return ImageComponent(
            id = id,
            source = source,
            width = width,
            offsetX = offsetX,
            priority = priority,
        )
    }

}
