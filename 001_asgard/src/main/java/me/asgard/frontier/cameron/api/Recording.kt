/*
 * A recording of a cinematic, played back by the cameron plug-in.
 */
package me.asgard.frontier.cameron.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Recording
