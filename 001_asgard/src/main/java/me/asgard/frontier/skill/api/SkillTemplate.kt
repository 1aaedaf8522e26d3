/*
 * A template class from which skills are made.
 */
package me.asgard.frontier.skill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface SkillTemplate
