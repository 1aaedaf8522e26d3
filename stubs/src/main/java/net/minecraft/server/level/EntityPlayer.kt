/*
 * Stand-in for the Minecraft server's player entity: the container the player has open.
 */
package net.minecraft.server.level

import net.minecraft.world.inventory.Container

class EntityPlayer(var containerMenu: Container)
