/*
 * An array of document values; MutableDocArray writes to it.
 */
package me.asgard.frontier.yggdrasill.api.wrapper

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface DocArray
