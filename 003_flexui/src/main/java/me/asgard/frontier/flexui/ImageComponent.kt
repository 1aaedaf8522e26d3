/*
 * A component drawn as one character that stands for an image.
 */
package me.asgard.frontier.flexui

interface ImageComponent : Component {

    val image: Char

}
