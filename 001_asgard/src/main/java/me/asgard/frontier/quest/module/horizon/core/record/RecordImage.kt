/*
 * A recorded image, against which an action tells whether it repeats.
 */
package me.asgard.frontier.quest.module.horizon.core.record

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface RecordImage
