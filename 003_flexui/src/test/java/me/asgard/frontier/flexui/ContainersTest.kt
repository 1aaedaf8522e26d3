/*
 * Checks flexui containers, which decide which of their components exist or are visible. Buttons
 * return an image for their state, groups show chosen indices, lists show an index range, and
 * organized and smart containers rebuild their components from a source on every read. The helpers
 * make 8-wide image components and read back their characters, either from all of them or only
 * from the visible ones.
 */
package me.asgard.frontier.flexui

import me.asgard.frontier.flexui.container.Button
import me.asgard.frontier.flexui.container.ContainerButton
import me.asgard.frontier.flexui.container.ContainerGroup
import me.asgard.frontier.flexui.container.ContainerList
import me.asgard.frontier.flexui.container.OrgnaizedContainer
import me.asgard.frontier.flexui.container.OrgnaizedContainerSingleton
import me.asgard.frontier.flexui.container.SmartContainer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ContainersTest {

    private fun image(c: Char) = buildImageComponent(c, width = 8)

    /**
     * Only image components are expected here; any other kind fails the cast.
     */
    private fun List<Component>.images() = map { (it as ImageComponent).image }.joinToString("")

    private fun List<Component>.shown() = filter { it.visible }.images()

    @Test
    fun `buttons give the image of their state, null where it is missing`() {
        // press() returns the pressed image. Here update(false) returns null and update(true)
        // returns the normal image, and hideAll leaves no component visible.
        val button = Button(image('n'), pressed = image('p'))
        assertEquals('p', button.press()?.image)
        assertNull(button.update(false))
        assertEquals('n', button.update(true)?.image)
        button.hideAll()
        assertEquals("", button.components.shown())

        // This button has no pressed image, so in the PRESSED state its list is empty rather than
        // merely hidden.
        val container = ContainerButton(image('n'), disabled = image('d'))
        container.state = ContainerButton.State.PRESSED
        assertEquals("", container.components.images())
        container.state = ContainerButton.State.DISABLED
        assertEquals("d", container.components.images())
    }

    @Test
    fun `groups and lists show the components at the chosen positions`() {
        // registerComponent appends 'c' at index 2. visible(0, 2, 7) shows a and c, and index 7,
        // past the end, is ignored without an error.
        val group = ContainerGroup(mutableListOf(image('a'), image('b')))
        group.registerComponent(image('c'))
        group.visible(0, 2, 7)
        assertEquals("ac", group.components.shown())

        // The range picks indices 1..2 (b, c). A range running past the end, 3..9, shows only the
        // existing d.
        val list = ContainerList(mutableListOf(image('a'), image('b'), image('c'), image('d')), 1..2)
        assertEquals("bc", list.components.shown())
        list.visibleRange = 3..9
        assertEquals("d", list.components.shown())
    }

    @Test
    fun `organized containers build their components from the source on each read`() {
        val source = mutableListOf('x')
        // organizeComponent builds on read, so changing source[0] after creating single shows 'y'.
        // An array source works too, and a null source whose builder returns null gives no
        // components.
        assertEquals("x", organizeComponents(source) { map { image(it) } }.components.images())
        val single = organizeComponent(source) { image(first()) }
        source[0] = 'y'
        assertEquals("y", single.components.images())
        assertEquals("z", organizeComponent(arrayOf<Component>(image('z'))) { first() }.components.images())
        assertEquals("y", OrgnaizedContainer(source) { map { image(it) } }.components.images())
        assertEquals("", OrgnaizedContainerSingleton<Char?>(null) { it?.let(::image) }.components.images())
        assertEquals("y", SmartContainer(source) { map { image(it) } }.components.images())
    }
}
