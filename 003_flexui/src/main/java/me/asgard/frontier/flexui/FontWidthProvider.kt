/*
 * Gives pixel widths per character. A string adds 1px per character, so two 5px characters give
 * 12.
 */
package me.asgard.frontier.flexui

interface FontWidthProvider {

    /**
     * 获取一个字符的宽度
     */
    fun getWidth(c: Char): Int

    /**
     * 获取一个字符串渲染需要使用的宽度，每个字符额外算上1px的间距
     */
    fun getWidth(string: String): Int {
        return string.toCharArray().sumOf { getWidth(it) + 1 }
    }

}
