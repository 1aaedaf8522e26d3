/*
 * Presents a button as a container whose only child is the image for its current state; a missing
 * pressed or disabled image leaves the container with no children in that state.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ImageComponent

class ContainerButton(
    val normal: ImageComponent,
    val pressed: ImageComponent? = null,
    val disabled: ImageComponent? = null
) : AbstractComponentContainer() {
    enum class State {
        NORMAL, PRESSED, DISABLED
    }

    var state: State = State.NORMAL

    override val components: List<Component>
        get() = when (state) {
            State.NORMAL -> listOf(normal)
            State.PRESSED -> listOfNotNull(pressed)
            State.DISABLED -> listOfNotNull(disabled)
        }
}
