// Stand-in for Minecraft's LootContextParamSet: the kind of loot roll, by name.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
