/*
 * The state of a sequence player's playback.
 */
package me.asgard.frontier.cameron.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface PlaybackState
