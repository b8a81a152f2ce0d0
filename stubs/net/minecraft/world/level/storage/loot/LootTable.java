// Stand-in for Minecraft's LootTable: pools of item entries, read from a table's JSON; a roll picks one entry, each as likely.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private static final Random RANDOM = new Random();
    private final List<Pool> pools = new ArrayList<>();

    private record Pool(int rolls, List<Item> entries) {
    }

    public LootTable(JsonObject json) {
        for (JsonElement element : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
            JsonObject pool = element.getAsJsonObject();
            List<Item> entries = new ArrayList<>();
            for (JsonElement entry : pool.getAsJsonArray("entries")) {
                entries.add(Items.byId(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())));
            }
            pools.add(new Pool(pool.get("rolls").getAsInt(), entries));
        }
    }

    /**
     * The params and luck are ignored here, whereas Minecraft rolls with the level's random and
     * applies entry weights, conditions and luck.
     */
    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Pool pool : pools) {
            for (int roll = 0; roll < pool.rolls; roll++) {
                stacks.add(new ItemStack(pool.entries.get(RANDOM.nextInt(pool.entries.size()))));
            }
        }
        return stacks;
    }
}
