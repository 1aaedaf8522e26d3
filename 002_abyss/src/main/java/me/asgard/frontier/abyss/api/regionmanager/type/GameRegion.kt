/*
 * Region subtype that adds no members of its own, so each subclass must still supply area.
 */
package me.asgard.frontier.abyss.api.regionmanager.type

import me.asgard.frontier.abyss.api.regionmanager.Region
import me.asgard.frontier.abyss.api.regionmanager.RegionManager
import taboolib.library.configuration.ConfigurationSection

abstract class GameRegion(manager: RegionManager, root: ConfigurationSection) : Region(manager, root) {

}
