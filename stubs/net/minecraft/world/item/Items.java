// Stand-in for Minecraft's Items: the items the mod and its loot tables name, found by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Items {
    private static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();
    public static final Item BUCKET = register("bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item SAND = register("sand");
    public static final Item RED_SAND = register("red_sand");
    public static final Item DIRT = register("dirt");
    public static final Item GRAVEL = register("gravel");
    public static final Item GOLD_NUGGET = register("gold_nugget");

    private static Item register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Item item = new Item(id);
        BY_ID.put(id, item);
        return item;
    }

    public static Item byId(ResourceLocation id) {
        Item item = BY_ID.get(id);
        // Throws on an unknown id, where the game's item registry gives air.
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        return item;
    }
}
