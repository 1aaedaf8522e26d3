/*
 * A keyed, named, prioritised step that runs against an Image on a Timeline and converts its
 * settings to and from string lists.
 */
package me.asgard.frontier.quest.module.horizon.api

import me.asgard.frontier.quest.module.horizon.core.Timeline
import me.asgard.frontier.quest.module.horizon.core.record.RecordImage

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Action {
    val key: String
    val name: String
    val priority: Int

    fun run(image: Image, timeline: Timeline)

    fun read(args: List<String>)

    fun write(): List<String>

    fun isRepeat(image: RecordImage): Boolean
}
