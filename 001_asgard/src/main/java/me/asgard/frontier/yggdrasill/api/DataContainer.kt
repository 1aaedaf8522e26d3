/*
 * A container of stored data; SharedArchive is one.
 */
package me.asgard.frontier.yggdrasill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface DataContainer
