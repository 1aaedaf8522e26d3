/*
 * Caches the text each subclass builds and rebuilds it only on request or when nothing is cached
 * yet.
 */
package me.asgard.frontier.flexui.impl

import me.asgard.frontier.flexui.Component
import taboolib.module.chat.ComponentText

abstract class AbstractedComponent : Component {
    private var lastBuild: ComponentText? = null

    abstract fun build(): ComponentText

    /**
     * A cached result survives changes to the component's fields until get(false) is called.
     */
    override fun get(useCache: Boolean): ComponentText {
        if (!useCache || lastBuild == null) {
            updateLastBuild(build())
        }
        return lastBuild!!
    }

    private fun updateLastBuild(value: ComponentText) {
        lastBuild = value
    }

    /**
     * Rounds odd values up: even(7) is 8, and even(-3) is -2 because -3 % 2 is -1.
     */
    protected fun even(value: Int) = if (value % 2 == 0) value else value + 1
}
