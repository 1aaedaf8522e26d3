/*
 * A writable DocArray whose mutating methods each return a MutableDocArray, so calls can be
 * chained.
 */
package me.asgard.frontier.yggdrasill.api.wrapper

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface MutableDocArray : DocArray {
    fun set(index: Int, value: DocValue): MutableDocArray
    fun add(value: DocValue): MutableDocArray
    fun remove(value: DocValue): MutableDocArray
    fun removeAt(index: Int): MutableDocArray
    fun clear(): MutableDocArray
}
