/*
 * Yields the WorldEdit instance held by FastAsyncWorldEdit through a no-argument function, read on
 * each call.
 */
package me.asgard.frontier.abyss.impl.worldedit

import com.fastasyncworldedit.core.Fawe
import com.sk89q.worldedit.WorldEdit

object WorldEditProvider : () -> WorldEdit {
    override fun invoke(): WorldEdit = Fawe.instance().worldEdit
}
