// Stand-in for Minecraft's ReloadableServerRegistries: loot tables read from the classpath's data packs.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            ResourceLocation id = key.location();
            // Reads and parses the file on every call; the game loads tables once, at reload.
            InputStream in = Holder.class.getResourceAsStream("/data/" + id.namespace() + "/loot_table/" + id.path() + ".json");
            if (in == null) { // a missing table is empty, as in the game
                return LootTable.EMPTY;
            }
            try (in) {
                return new LootTable(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
