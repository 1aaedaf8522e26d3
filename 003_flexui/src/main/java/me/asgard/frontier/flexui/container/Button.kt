/*
 * Image button that keeps one of three states and returns the image for the current one. A state
 * whose image was not supplied resolves to null.
 */
package me.asgard.frontier.flexui.container

import me.asgard.frontier.flexui.Component
import me.asgard.frontier.flexui.ImageComponent

open class Button(val normal: ImageComponent, val pressed: ImageComponent? = null, val disabled: ImageComponent? = null) :
    AbstractComponentContainer() {
    enum class State {
        NORMAL, PRESSED, DISABLED
    }

    var state: State = State.NORMAL
    /**
     * Fixed at construction, with null images dropped, so hideAll only touches images that exist.
     */
    override val components: List<Component> = listOfNotNull(normal, pressed, disabled)

    fun get(): ImageComponent? {
        return when (state) {
            State.NORMAL -> normal
            State.PRESSED -> pressed
            State.DISABLED -> disabled
        }
    }

    fun press(): ImageComponent? {
        state = State.PRESSED
        return get()
    }

    /**
     * True gives NORMAL and false gives DISABLED. PRESSED is left only through this call or by
     * setting state directly.
     */
    fun update(available: Boolean): ImageComponent? {
        state = if (available) State.NORMAL else State.DISABLED
        return get()
    }
}
