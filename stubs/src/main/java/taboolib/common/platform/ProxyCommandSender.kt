/*
 * Stand-in for TabooLib's platform-neutral senders, and adaptPlayer.
 */
package taboolib.common.platform

interface ProxyCommandSender {
    val name: String
    val origin: Any
}

interface ProxyPlayer : ProxyCommandSender
