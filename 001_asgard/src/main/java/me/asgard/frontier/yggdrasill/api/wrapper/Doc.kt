/*
 * A document of values by key; MutableDoc writes to it.
 */
package me.asgard.frontier.yggdrasill.api.wrapper

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Doc {
    fun clear()
}
