// Stand-in for Minecraft's LootContextParam: the key of one parameter of a loot roll.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
