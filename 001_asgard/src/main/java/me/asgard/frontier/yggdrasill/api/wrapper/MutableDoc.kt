/*
 * Adds writes to Doc: put, putDeep and remove return a nullable DocValue, and putDeep takes a raw
 * Any? value.
 */
package me.asgard.frontier.yggdrasill.api.wrapper

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface MutableDoc : Doc {
    fun put(key: String, value: DocValue): DocValue?
    fun putDeep(key: String, value: Any?): DocValue?
    fun remove(key: String): DocValue?
    fun removeDeep(key: String): DocValue?
    override fun clear()
}
