/*
 * Stand-in for FAWE's server platform: what the FastAsyncWorldEdit plug-in hands to Fawe.set on
 * the server. Its data folder is plugins/FastAsyncWorldEdit; its task manager runs the tasks it is
 * given on this JVM's threads, a tick being 50 ms. The rest is null or empty.
 */
package com.fastasyncworldedit.bukkit

import com.fastasyncworldedit.core.FAWEPlatformAdapterImpl
import com.fastasyncworldedit.core.IFawe
import com.fastasyncworldedit.core.queue.implementation.QueueHandler
import com.fastasyncworldedit.core.queue.implementation.preloader.Preloader
import com.fastasyncworldedit.core.regions.FaweMaskManager
import com.fastasyncworldedit.core.util.TaskManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class FaweBukkit : IFawe {
    private val taskManager = BukkitTaskManager()
    override fun getDirectory() = File("plugins/FastAsyncWorldEdit")
    override fun getTaskManager(): TaskManager = taskManager
    override fun getMaskManagers(): Collection<FaweMaskManager> = emptyList()
    override fun getPlatform() = ""
    override fun getUUID(name: String): UUID? = null
    override fun getName(uuid: UUID): String? = null
    override fun getQueueHandler(): QueueHandler? = null
    override fun getPreloader(initialise: Boolean): Preloader? = null
    override fun getPlatformAdapter(): FAWEPlatformAdapterImpl? = null
}

class BukkitTaskManager : TaskManager() {
    private val threads = Executors.newScheduledThreadPool(2) { Thread(it, "FAWE task").apply { isDaemon = true } }
    private val repeating = HashMap<Int, ScheduledFuture<*>>()
    private val ids = AtomicInteger()

    /**
     * Runs the task at once on the calling thread, where FAWE's Bukkit task manager schedules it
     * on the server's main thread.
     */
    override fun task(runnable: Runnable) = runnable.run()
    override fun async(runnable: Runnable) = threads.execute(runnable)
    /**
     * Runs on a pool thread after delay times 50 ms, not on the main thread as in FAWE.
     */
    override fun later(runnable: Runnable, delay: Int) = laterAsync(runnable, delay)
    override fun laterAsync(runnable: Runnable, delay: Int) {
        threads.schedule(runnable, delay * 50L, TimeUnit.MILLISECONDS)
    }
    override fun repeat(runnable: Runnable, interval: Int) = repeatAsync(runnable, interval)
    override fun repeatAsync(runnable: Runnable, interval: Int): Int = ids.incrementAndGet().also {
        synchronized(repeating) { repeating[it] = threads.scheduleAtFixedRate(runnable, interval * 50L, interval * 50L, TimeUnit.MILLISECONDS) }
    }
    override fun cancel(task: Int) {
        synchronized(repeating) { repeating.remove(task) }?.cancel(false)
    }
}
