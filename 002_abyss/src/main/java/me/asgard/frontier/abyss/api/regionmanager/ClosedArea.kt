/*
 * Immutable pairing of a string id with a RegionArea; data-class equality compares both.
 */
package me.asgard.frontier.abyss.api.regionmanager

data class ClosedArea(val id: String, val area: RegionArea)
