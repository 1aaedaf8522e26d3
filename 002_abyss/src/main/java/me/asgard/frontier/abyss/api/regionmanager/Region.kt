/*
 * Base region tied to its manager and configuration section; subclasses supply the area.
 */
package me.asgard.frontier.abyss.api.regionmanager

import taboolib.library.configuration.ConfigurationSection

abstract class Region(val manager: RegionManager, val root: ConfigurationSection) {

    abstract val area: RegionArea

}
