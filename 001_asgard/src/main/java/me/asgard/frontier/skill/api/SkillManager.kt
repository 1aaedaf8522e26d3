/*
 * Holds registered skills and template classes by string key, lists root skills and reloads.
 */
package me.asgard.frontier.skill.api

import sh.asgard.frontier.bifrost.Bifrost

@Bifrost
interface SkillManager {
    val registeredSkills: Map<String, Skill>
    val registeredTemplates: Map<String, Class<out SkillTemplate>>
    fun rootSkills(): List<Skill>
    fun reload()
}
