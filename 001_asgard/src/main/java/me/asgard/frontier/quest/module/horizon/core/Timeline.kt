/*
 * The timeline on which horizon actions run.
 */
package me.asgard.frontier.quest.module.horizon.core

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Timeline
