/*
 * A registered skill.
 */
package me.asgard.frontier.skill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface Skill
