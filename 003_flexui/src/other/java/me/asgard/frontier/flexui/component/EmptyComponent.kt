/*
 * Renders the source text so that it adds no net horizontal advance. It measures the uncolored
 * legacy text with the default fonts and stores that as width. It then shifts by offsetX, appends
 * the source and shifts back by width plus offsetX.
 */
package me.asgard.frontier.flexui.component

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.DEFAULT_FONTS
import me.asgard.frontier.flexui.Priority
import me.asgard.frontier.flexui.util.spaceBy
import taboolib.module.chat.ComponentText
import taboolib.module.chat.Components
import taboolib.module.chat.uncolored

class EmptyComponent private constructor(id: String, source: ComponentText, priority: Priority) :
    Component(id, source, priority) {

    override fun build(): ComponentText {
        val uncolored = source.toLegacyText().uncolored()
        width = DEFAULT_FONTS.getWidth(uncolored)

        // For example, with width 20 and offsetX 5 the shifts are +5 and -25, which leaves the
        // cursor where it began.
        val component = Components.empty()
            .append(spaceBy(offsetX))
            .append(source)
            .append(spaceBy(-(width + offsetX)))

        lastBuild = component

        return component
    }

    override fun copy(): Component {
        return EmptyComponent(
            id = id,
            source = source,
            priority = priority
        )
    }

}
