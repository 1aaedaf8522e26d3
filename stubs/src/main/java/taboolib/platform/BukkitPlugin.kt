/*
 * Stand-in for TabooLib's plug-in main class: scans the classes of its plug-in's jar (or classes
 * folder) and runs their @Awake functions at INIT on load and at ENABLE on enable; on enable it
 * also registers the @SubscribeEvent functions for the events they take, and each @CommandHeader
 * object as a command whose @CommandBody fields are sub-commands named after the fields.
 */
package taboolib.platform

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.jar.JarFile
import org.bukkit.craftbukkit.Main
import org.bukkit.plugin.java.JavaPlugin
import taboolib.common.LifeCycle
import taboolib.common.platform.Awake
import taboolib.common.platform.command.CommandBody
import taboolib.common.platform.command.CommandComponent
import taboolib.common.platform.command.CommandHeader
import taboolib.common.platform.command.SimpleCommandBody
import taboolib.common.platform.event.SubscribeEvent

open class BukkitPlugin : JavaPlugin() {

    private val classes by lazy {
        val names = if (file.isDirectory) {
            file.walk().filter { it.extension == "class" }.map { it.relativeTo(file).invariantSeparatorsPath }.toList()
        } else {
            JarFile(file).use { jar -> jar.entries().toList().map { it.name }.filter { it.endsWith(".class") } }
        }
        names.filter { !it.endsWith("module-info.class") }.mapNotNull {
            runCatching { Class.forName(it.removeSuffix(".class").replace('/', '.'), false, classLoader) }.getOrNull()
        }
    }

    override fun onLoad() {
        instance = this
        runLifeCycle(LifeCycle.INIT)
    }

    override fun onEnable() {
        runLifeCycle(LifeCycle.ENABLE)
        methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) && it.parameterCount == 1 }.forEach { method ->
            Main.registerListener(method.parameterTypes[0]) { invoke(method, it) }
        }
        classes.forEach { type ->
            val header = type.getAnnotation(CommandHeader::class.java) ?: return@forEach
            val root = CommandComponent(header.name, true)
            type.declaredFields.filter { it.isAnnotationPresent(CommandBody::class.java) }.forEach { field ->
                field.isAccessible = true
                val body = field.get(if (Modifier.isStatic(field.modifiers)) null else instanceOf(type)) as SimpleCommandBody
                root.children += body.component.also { it.name = field.name }
            }
            Main.registerCommand(header.name, header.permission, root)
        }
    }

    private fun runLifeCycle(stage: LifeCycle) {
        methods.filter { it.getAnnotation(Awake::class.java)?.value == stage }.forEach { invoke(it) }
    }

    private val methods: List<Method> by lazy { classes.flatMap { runCatching { it.declaredMethods.toList() }.getOrDefault(emptyList()) } }

    /** Calls a function of an object, a companion object or a static function. */
    internal fun invoke(method: Method, vararg args: Any?): Any? {
        method.isAccessible = true
        return method.invoke(if (Modifier.isStatic(method.modifiers)) null else instanceOf(method.declaringClass), *args)
    }

    internal fun instanceOf(type: Class<*>): Any? {
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) }?.let { return it.get(null) }
        val outer = type.enclosingClass ?: return null
        return outer.declaredFields.firstOrNull { it.name == type.simpleName && it.type == type }?.also { it.isAccessible = true }?.get(null)
    }

    companion object {
        lateinit var instance: BukkitPlugin
    }
}
