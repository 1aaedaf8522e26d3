/*
 * One action that a cinematic runs.
 */
package me.asgard.frontier.cameron.api.action

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Action
