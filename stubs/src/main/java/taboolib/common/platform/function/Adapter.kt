/*
 * Stand-in for TabooLib's adaptPlayer.
 */
package taboolib.common.platform.function

import org.bukkit.entity.Player
import taboolib.common.platform.ProxyPlayer

fun adaptPlayer(any: Any): ProxyPlayer = object : ProxyPlayer {
    override val origin = any
    override val name = (any as Player).name
}
