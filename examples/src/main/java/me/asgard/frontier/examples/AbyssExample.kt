/*
 * Example for abyss: does an API caller's part. It fills the API as a world manager does (settings,
 * a VigridWorld with its RegionManager and WorkRegion), stores the VigridWorld as the world's
 * metadata, looks it up again, sets the work area, registers two closed areas, asks which holds a
 * few points and saves the settings. Then it enables FAWE on the stand-in of its server platform,
 * as the FAWE plug-in does on the server, and runs a task through TaskManagerProvider and asks
 * WorldEditProvider for WorldEdit. Run from the run folder: the arg is the world's folder.
 */
package me.asgard.frontier.examples

import com.fastasyncworldedit.bukkit.FaweBukkit
import com.fastasyncworldedit.core.Fawe
import com.sk89q.worldedit.WorldEdit
import java.io.File
import java.util.concurrent.CompletableFuture
import me.asgard.frontier.abyss.api.regionmanager.RegionArea
import me.asgard.frontier.abyss.api.regionmanager.RegionManager
import me.asgard.frontier.abyss.api.regionmanager.type.GameRegion
import me.asgard.frontier.abyss.api.regionmanager.type.WorkRegion
import me.asgard.frontier.abyss.api.worldmanager.VigridWorld
import me.asgard.frontier.abyss.api.worldmanager.WorldSettings
import me.asgard.frontier.abyss.api.worldmanager.toVigridWorld
import me.asgard.frontier.abyss.impl.worldedit.TaskManagerProvider
import me.asgard.frontier.abyss.impl.worldedit.WorldEditProvider
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.WorldCreator
import org.bukkit.metadata.FixedMetadataValue
import taboolib.library.configuration.ConfigurationSection
import taboolib.module.configuration.Configuration

class ExampleSettings(override val root: Configuration) : WorldSettings {
    override fun apply(world: World) {}
    override fun getTime() = (root["time"] as? Number)?.toLong() ?: 0L
    override fun setTime(time: Long) = root.set("time", time)
    override fun getGameRule() = root.getConfigurationSection("gamerule")?.toMap().orEmpty().mapValues { it.value!! }
    override fun setGameRule(map: Map<String, Any>) = root.set("gamerule", map)
}

class ExampleWorkRegion(manager: RegionManager, root: ConfigurationSection) : WorkRegion(manager, root) {
    override var area = RegionArea(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    override val closedArea = LinkedHashMap<String, RegionArea>()

    override fun setWorkArea(area: RegionArea) {
        this.area = area
        root["work"] = area.toString()
    }

    override fun registerClosedArea(id: String, area: RegionArea) {
        closedArea[id] = area
        root["closed.$id"] = area.toString()
    }

    override fun unregisterClosedArea(id: String) {
        closedArea.remove(id)
        root["closed.$id"] = null
    }
}

class ExampleWorld(world: World, settings: WorldSettings) : VigridWorld(world, settings) {
    override val regionManager = object : RegionManager(this) {
        override val workspace = ExampleWorkRegion(this, settings.root)
        override val gamespace = emptyList<GameRegion>()
    }
}

fun main(args: Array<String>) {
    val folder = File(args.getOrElse(0) { "worlds/arena" }).apply { mkdirs() }
    val world = Bukkit.createWorld(WorldCreator(folder.name))
    val settings = ExampleSettings(Configuration.loadFromFile(File(folder, "settings.json")))
    world.setMetadata("VIGRID_WORLD", FixedMetadataValue(null, ExampleWorld(world, settings)))

    val vigrid = world.toVigridWorld()!!
    println("toVigridWorld: ${vigrid.name}, data folder ${vigrid.dataFolder}")
    fun at(x: Double, y: Double, z: Double) = Location(world, x, y, z)
    vigrid.regionManager.setWorkArea(at(-64.0, 0.0, -64.0), at(64.0, 128.0, 64.0))
    val work = vigrid.regionManager.workspace
    work.registerClosedArea("spawn", RegionArea.of(at(0.0, 60.0, 0.0), at(16.0, 80.0, 16.0)))
    work.registerClosedArea("arena", RegionArea.of(at(40.0, 60.0, 40.0), at(20.0, 90.0, 20.0)))
    for (point in listOf(at(8.0, 64.0, 8.0), at(16.0, 80.0, 16.0), at(30.5, 70.0, 25.0), at(18.0, 64.0, 18.0))) {
        println("(${point.x}, ${point.y}, ${point.z}) is in ${work.getClosedArea(point)}")
    }
    vigrid.saveSettings()
    println("saved ${settings.root.file}:")
    println(settings.root.file!!.readText())

    // the host's part: the FAWE plug-in enables FAWE with its server platform
    Fawe.set(FaweBukkit())
    // the caller's part
    val done = CompletableFuture<Unit>()
    TaskManagerProvider().async {
        val files = folder.listFiles().orEmpty().sorted().joinToString { "${it.name} (${it.length()} bytes)" }
        println("task on ${Thread.currentThread().name}: $folder holds $files")
        done.complete(Unit)
    }
    done.get()
    val worldEdit = WorldEditProvider()
    println("WorldEditProvider: the WorldEdit FAWE holds: ${worldEdit === Fawe.instance().worldEdit}, " +
        "WorldEdit.getInstance(): ${worldEdit === WorldEdit.getInstance()}, version ${WorldEdit.getVersion()}")
    // the host's part on stop: WorldEdit's sessions are unloaded
    worldEdit.sessionManager.unload()
}
