/*
 * A player's skill data.
 */
package me.asgard.frontier.skill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface PlayerData
