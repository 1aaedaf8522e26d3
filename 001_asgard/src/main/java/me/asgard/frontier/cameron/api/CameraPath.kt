/*
 * The path the camera follows through a cinematic.
 */
package me.asgard.frontier.cameron.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface CameraPath
