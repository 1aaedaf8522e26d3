/*
 * Stand-in for TabooLib's configuration node transfer: a value of type T read from a node and
 * turned into R (the type alone).
 */
package taboolib.module.configuration

class ConfigNodeTransfer<T, R>
