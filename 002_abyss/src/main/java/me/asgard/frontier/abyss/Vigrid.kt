/*
 * Passes throwables through unchanged while remembering the last non-null one globally.
 */
package me.asgard.frontier.abyss

var lastThrowable: Throwable? = null

fun <T: Throwable?> T.capture(): T {
    if (this != null) lastThrowable = this
    return this
}
