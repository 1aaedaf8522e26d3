/*
 * Joins Accessible and DataContainer into one type with no added members.
 */
package me.asgard.frontier.yggdrasill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface SharedArchive : Accessible, DataContainer
