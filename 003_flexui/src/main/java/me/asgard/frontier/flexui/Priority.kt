/*
 * Wraps an Int so components can be ordered by priority, comparing the raw integers; the presets
 * run from -1000 up to Int.MAX_VALUE.
 */
package me.asgard.frontier.flexui

/**
 * FlexUI 组件的优先级
 * 越小越靠前
 *
 * 预设优先级：
 * - [LOWEST]：-1000
 * - [LOW]：-100
 * - [NORMAL]：0
 * - [HIGH]：100
 * - [HIGHEST]：1000
 * - [MONITOR]：最大值
 *
 */
@JvmInline
value class Priority(private val value: Int) : Comparable<Priority> {

    companion object {
        val LOWEST = Priority(-1000)
        val LOW = Priority(-100)
        val NORMAL = Priority(0)
        val HIGH = Priority(100)
        val HIGHEST = Priority(1000)
        val MONITOR = Priority(Int.MAX_VALUE)
    }

    override fun compareTo(other: Priority): Int {
        // This is plain Int order, so equal values compare as 0 and nothing sorts after MONITOR.
        return value.compareTo(other.value)
    }

}
