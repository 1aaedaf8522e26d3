/*
 * Stand-in for Adyeshach's entity type (the type alone).
 */
package ink.ptms.adyeshach.core.entity.type

interface AdyEntity
