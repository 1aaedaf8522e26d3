/*
 * Horizontal offsets written as private-use space characters.
 */
package me.asgard.frontier.flexui.util

import me.asgard.frontier.fonttool.util.toBitmapBlank

/** The space characters whose widths sum to offset; "" for 0. */
fun spaceBy(offset: Int): String = offset.toBitmapBlank()
