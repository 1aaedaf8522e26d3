/*
 * Reads world metadata: VIGRID_SETTINGS marks a Vigrid world, VIGRID_WORLD holds its wrapper
 * object.
 */
package me.asgard.frontier.abyss.api.worldmanager

import taboolib.platform.util.cast
import taboolib.platform.util.getMetaFirstOrNull
import taboolib.platform.util.hasMeta
import org.bukkit.World

fun World.isVigridWorld() = hasMeta("VIGRID_SETTINGS")

/**
 * Null when no such metadata is present.
 */
fun World.toVigridWorld() = getMetaFirstOrNull("VIGRID_WORLD")?.cast<VigridWorld>()
