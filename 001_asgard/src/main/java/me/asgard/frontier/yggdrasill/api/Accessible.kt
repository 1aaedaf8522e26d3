/*
 * Something with a UUID, last-accessed and last-modified Long values, and an update call.
 */
package me.asgard.frontier.yggdrasill.api

import java.util.UUID

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Accessible {
    val uniqueId: UUID
    val lastAccessed: Long
    val lastModified: Long

    fun update()
}
