/*
 * Wraps a BSON value. The is-checks test its kind, the matching as-methods convert it to Doc,
 * DocArray, string, number, boolean or UUID, type() names it, and bson() returns the BsonValue
 * itself.
 */
package me.asgard.frontier.yggdrasill.api.wrapper

import java.util.UUID

import org.bson.BsonValue

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface DocValue {
    fun asDoc(): Doc
    fun asArray(): DocArray
    fun asString(): String
    fun asBoolean(): Boolean
    fun asInt(): Int
    fun asLong(): Long
    fun asDouble(): Double
    fun asUUID(): UUID

    fun isDoc(): Boolean
    fun isArray(): Boolean
    fun isString(): Boolean
    fun isInt(): Boolean
    fun isLong(): Boolean
    fun isDouble(): Boolean
    fun isNull(): Boolean
    fun type(): String
    fun bson(): BsonValue
}
