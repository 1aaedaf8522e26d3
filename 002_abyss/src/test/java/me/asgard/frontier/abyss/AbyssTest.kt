/*
 * Exercises the abyss world and region API through small concrete subclasses. Settings, Work and
 * Vigrid fill the abstract members with fixed values or in-memory state, so the API's own logic
 * can run: closed-area lookup, setWorkArea from two locations, saveSettings, dataFolder and
 * metadata lookup. Vigrid's region manager gets a Work that writes into the same configuration
 * root as Settings, so a save through the world, its region manager or its settings all write
 * settings.json. The remaining tests cover throwable capture, reload events and the FAWE and
 * WorldEdit providers.
 */
package me.asgard.frontier.abyss

import com.fastasyncworldedit.bukkit.FaweBukkit
import com.fastasyncworldedit.core.Fawe
import com.fastasyncworldedit.core.IFawe
import com.sk89q.worldedit.WorldEdit
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import me.asgard.frontier.abyss.api.event.PluginReloadEvent
import me.asgard.frontier.abyss.api.regionmanager.RegionArea
import me.asgard.frontier.abyss.api.regionmanager.RegionManager
import me.asgard.frontier.abyss.api.regionmanager.type.GameRegion
import me.asgard.frontier.abyss.api.regionmanager.type.WorkRegion
import me.asgard.frontier.abyss.api.worldmanager.VigridWorld
import me.asgard.frontier.abyss.api.worldmanager.WorldSettings
import me.asgard.frontier.abyss.api.worldmanager.isVigridWorld
import me.asgard.frontier.abyss.api.worldmanager.toVigridWorld
import me.asgard.frontier.abyss.impl.worldedit.TaskManagerProvider
import me.asgard.frontier.abyss.impl.worldedit.WorldEditProvider
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.WorldCreator
import org.bukkit.craftbukkit.Main
import org.bukkit.metadata.FixedMetadataValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import taboolib.common.platform.event.SubscribeEvent
import taboolib.library.configuration.ConfigurationSection
import taboolib.module.configuration.Configuration
import taboolib.platform.BukkitPlugin

/** The world manager's part, as its implementing plug-in fills the API. */
class Settings(override val root: Configuration) : WorldSettings {
    /**
     * These members are fixed or do nothing, so in these tests only root and the API's own save
     * path affect the settings file.
     */
    override fun apply(world: World) {}
    override fun getTime() = 0L
    override fun setTime(time: Long) {}
    override fun getGameRule() = emptyMap<String, Any>()
    override fun setGameRule(map: Map<String, Any>) {}
}

/**
 * Work keeps its box and closed areas in memory. setWorkArea also writes the box's min and max x
 * under "work", so the settings test can read them back from the file.
 */
class Work(manager: RegionManager, root: ConfigurationSection) : WorkRegion(manager, root) {
    override var area = RegionArea(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    /**
     * LinkedHashMap keeps registration order, and registering an id again replaces its box.
     */
    override val closedArea = LinkedHashMap<String, RegionArea>()
    override fun setWorkArea(area: RegionArea) {
        this.area = area
        root["work"] = listOf(area.minX, area.maxX)
    }
    override fun registerClosedArea(id: String, area: RegionArea) { closedArea[id] = area }
    override fun unregisterClosedArea(id: String) { closedArea.remove(id) }
}

/**
 * Inside the anonymous RegionManager, the constructor argument this is the Vigrid, while the this
 * passed to Work is the manager itself. settings here is the constructor parameter, so the
 * workspace shares the settings' configuration root.
 */
class Vigrid(world: World, settings: WorldSettings) : VigridWorld(world, settings) {
    override val regionManager = object : RegionManager(this) {
        override val workspace = Work(this, settings.root)
        override val gamespace = emptyList<GameRegion>()
    }
}

/**
 * The object is shared by every test and received is never cleared, so the size check at the end
 * of the reload test holds only while no other test fires these events.
 */
object ReloadListener {
    val received = ArrayList<Any>()

    /**
     * The Pre and Post handlers are told apart only by their parameter types.
     */
    @SubscribeEvent
    fun on(event: PluginReloadEvent.Pre) { received += event }

    @SubscribeEvent
    fun on(event: PluginReloadEvent.Post) { received += event }
}

class AbyssTest {

    /**
     * JUnit injects the folder after the instance is built and before each test runs, so it may
     * only be read inside tests and the helpers they call, as vigrid() does.
     */
    @TempDir
    lateinit var folder: File

    /**
     * The world is created when the test instance is built, and every vigrid() call in a test
     * wraps this same world.
     */
    private val world = Bukkit.createWorld(WorldCreator("arena"))

    private fun vigrid() = Vigrid(world, Settings(Configuration.loadFromFile(File(folder, "settings.json"))))

    private fun at(x: Double, y: Double, z: Double) = Location(world, x, y, z)

    @Test
    fun `closed areas are found by exact coordinates, ends included`() {
        // The corners come in mixed order, and of sorts each axis, so this equals the box built at
        // the next line: x 0..10, y 0..4, z 0..5.
        val area = RegionArea.of(at(10.0, 0.0, 5.0), at(0.0, 4.0, 0.0))
        assertEquals(RegionArea.of(at(0.0, 0.0, 0.0), at(10.0, 4.0, 5.0)), area)
        // The point (10, 4, 0) lies on max x, max y and min z, so boundary points count as inside;
        // 10.01 is just past max x.
        assertTrue(area.contains(10.0, 4.0, 0.0))
        assertFalse(area.contains(10.01, 2.0, 2.0))

        val manager = vigrid().regionManager
        val work = manager.workspace
        work.registerClosedArea("a", area)
        work.registerClosedArea("b", RegionArea.of(at(20.0, 0.0, 0.0), at(30.0, 4.0, 5.0)))
        // Both overloads are used. (0, 0, 5) is a corner of "a", and 25.5 lies inside "b".
        assertEquals("a", work.getClosedArea(at(0.0, 0.0, 5.0)))
        assertEquals("b", work.getClosedArea(25.5, 1.0, 1.0))
        // x 15 falls in the gap between "a" (x up to 10) and "b" (x from 20), so the lookup
        // returns null.
        assertNull(work.getClosedArea(15.0, 1.0, 1.0))
        // The manager takes the corners in either order and stores the same box that RegionArea.of
        // would build: -64..64, 0..128, 0..64.
        manager.setWorkArea(at(64.0, 0.0, 0.0), at(-64.0, 128.0, 64.0))
        assertEquals(RegionArea(-64.0, 0.0, 0.0, 64.0, 128.0, 64.0), work.area)
    }

    @Test
    fun `settings are saved by the world, its region manager and its settings`() {
        val vigrid = vigrid()
        assertEquals("arena", vigrid.name)
        // The data folder is "vigrid" inside the temp folder, and it already exists as a directory
        // right after construction.
        assertEquals(File(folder, "vigrid"), vigrid.dataFolder)
        assertTrue(vigrid.dataFolder.isDirectory)
        val file = File(folder, "settings.json")
        // The work area spans x 1..2, so "work" is written as [1.0, 2.0]. The read-back converts
        // each entry through Number, because the loader may return a numeric type other than
        // Double.
        vigrid.regionManager.setWorkArea(at(1.0, 0.0, 0.0), at(2.0, 0.0, 0.0))
        vigrid.saveSettings()
        assertEquals(listOf(1.0, 2.0), Configuration.loadFromFile(file)["work"].let { (it as List<*>).map { n -> (n as Number).toDouble() } })
        // Each bound reference calls saveSettings on its own receiver. Deleting the file first
        // shows that this save path alone recreates it.
        for (save in listOf(vigrid.regionManager::saveSettings, vigrid.settings::saveSettings)) {
            file.delete()
            save()
            assertTrue(file.exists())
        }
    }

    @Test
    fun `worlds are looked up by their metadata`() {
        // A fresh world with no metadata resolves to null and is not a vigrid world. Once both
        // keys are set, the lookup returns the very instance stored.
        val world = Bukkit.createWorld(WorldCreator("lobby"))
        assertNull(world.toVigridWorld())
        assertFalse(world.isVigridWorld())
        val vigrid = Vigrid(world, Settings(Configuration.loadFromFile(File(folder, "lobby.json"))))
        world.setMetadata("VIGRID_WORLD", FixedMetadataValue(null, vigrid))
        world.setMetadata("VIGRID_SETTINGS", FixedMetadataValue(null, vigrid.settings))
        assertSame(vigrid, world.toVigridWorld())
        assertTrue(world.isVigridWorld())
    }

    /**
     * lastThrowable is global, so its checks assume no other capture runs in between. A null
     * receiver returns null and leaves the earlier error recorded.
     */
    @Test
    fun `capture records the last throwable and returns its receiver`() {
        val error = IllegalStateException("first")
        assertSame(error, error.capture())
        assertSame(error, lastThrowable)
        assertNull((null as Throwable?).capture())
        assertSame(error, lastThrowable)
    }

    @Test
    fun `reload events reach their listeners and cannot be cancelled`() {
        // This is the location the test classes were loaded from. It is enabled as a plug-in named
        // AbyssTest with BukkitPlugin as its main class, so ReloadListener's subscriptions are
        // active when the events fire.
        val tests = File(ReloadListener::class.java.protectionDomain.codeSource.location.toURI())
        Main.enablePlugin(Main.loadPlugin(tests, mapOf("name" to "AbyssTest", "main" to BukkitPlugin::class.java.name)))
        val pre = PluginReloadEvent.Pre()
        // call() returns true for both events, Pre arrives first, and trying to cancel a reload
        // event throws IllegalStateException.
        assertTrue(pre.call())
        assertTrue(PluginReloadEvent.Post().call())
        assertSame(pre, ReloadListener.received.first())
        assertEquals(2, ReloadListener.received.size)
        assertThrows<IllegalStateException> { pre.isCancelled = true }
    }

    @Test
    fun `the providers hand on FAWE's task manager and WorldEdit`() {
        // After a FaweBukkit platform is installed, calling TaskManagerProvider() yields that
        // platform's very task manager. async runs its block on a thread named "FAWE task", which
        // the test waits up to 5 seconds to see.
        Fawe.set(FaweBukkit())
        assertSame(Fawe.platform<IFawe>().taskManager, TaskManagerProvider())
        val ran = CompletableFuture<String>()
        TaskManagerProvider().async { ran.complete(Thread.currentThread().name) }
        assertEquals("FAWE task", ran.get(5, TimeUnit.SECONDS))
        assertSame(WorldEdit.getInstance(), WorldEditProvider())
    }
}
