/*
 * Exposes FastAsyncWorldEdit's task manager as a no-argument function, looked up anew on each
 * call.
 */
package me.asgard.frontier.abyss.impl.worldedit

import com.fastasyncworldedit.core.util.TaskManager

object TaskManagerProvider : () -> TaskManager {
    override fun invoke(): TaskManager = TaskManager.taskManager()
}
