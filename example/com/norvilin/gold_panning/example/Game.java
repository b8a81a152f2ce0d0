// The game's part, which Minecraft and NeoForge would do: loads the mod, places a pan in a server
// level and right-clicks it once for each command-line argument, the item held for that click.
package com.norvilin.gold_panning.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.norvilin.gold_panning.GoldPanBlock;
import com.norvilin.gold_panning.GoldPanning;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stands in for the loader and the game loop, and load() is shared with GoldPanTest so both paths
 * set the mod up in the same steps.
 */
public final class Game {
    /**
     * Becomes true only after all three registration events have been posted; load() is
     * synchronized so two threads cannot both see false and construct the mod twice.
     */
    private static boolean loaded;

    /** The loader's steps, once a JVM: the mod bus, the mod's constructor, registration of blocks, items, tabs. */
    public static synchronized void load() {
        // Both main and the tests call load(), so later calls return here rather than building a
        // second bus and constructing the mod again.
        if (loaded) {
            return;
        }
        // The bus logs through Log4j; the game brings its own logging, this plain start the simple one.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus bus = BusBuilder.builder().build();
        // The mod is constructed before any event is posted, since only handlers it attaches to
        // this bus can receive the registration events below.
        new GoldPanning(bus, new ModContainer(GoldPanning.MOD_ID));
        // Posted in this order because the item refers to the block and the tab lists the item, so
        // each registry is filled before the one that uses it.
        bus.post(new RegisterEvent(Registries.BLOCK));
        bus.post(new RegisterEvent(Registries.ITEM));
        bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        loaded = true;
    }

    /**
     * Each argument is an item id, with or without a namespace (sand is read as minecraft:sand),
     * or the word empty for a bare hand; an id that Items does not know throws and ends the run.
     */
    public static void main(String[] args) {
        load();
        System.out.println("registered block " + id(GoldPanning.GOLD_PAN) + ", item " + id(GoldPanning.GOLD_PAN_ITEM)
                + ", creative tab " + id(GoldPanning.GOLD_PANNING_TAB));
        System.out.println("the tab holds " + GoldPanning.GOLD_PANNING_TAB.get().getDisplayItems());

        ServerLevel level = new ServerLevel(new MinecraftServer());
        Player player = new Player(false, 0F);
        BlockPos pos = new BlockPos(0, 64, 0);
        // The flag 3 is Block.UPDATE_ALL.
        level.setBlock(pos, GoldPanning.GOLD_PAN.get().defaultBlockState(), 3);
        print("placed at " + pos, level.getBlockState(pos), player);
        for (String arg : args) {
            ItemStack held = arg.equals("empty") ? ItemStack.EMPTY : new ItemStack(Items.byId(ResourceLocation.parse(arg)));
            // The hand is set before the click because the block may replace what is held, as a
            // water bucket becoming a bucket, and print reads the hand afterwards.
            player.setItemInHand(MAIN_HAND, held);
            // The level's entity list only grows by appending, so whatever this click drops lies
            // past this index.
            int before = level.entities.size();
            // The click goes through the state currently at pos, so each click sees what the
            // previous one left; for example, water_bucket on a new pan prints SUCCESS with the
            // pan holding water at stage 1.
            print(arg + " -> " + level.getBlockState(pos).useItemOn(held, level, player, MAIN_HAND, new BlockHitResult(pos)), level.getBlockState(pos), player);
            // Every entity added here is cast to ItemEntity, so a click that added another kind of
            // entity would throw.
            level.entities.subList(before, level.entities.size()).forEach(dropped ->
                    System.out.println("  dropped " + ((ItemEntity) dropped).getItem() + " at " + ((ItemEntity) dropped).position()));
        }
    }

    /**
     * The entries passed in are DeferredHolders, which carry their registry id; any other supplier
     * fails the cast.
     */
    private static ResourceLocation id(Supplier<?> entry) {
        return ((DeferredHolder<?, ?>) entry).getId();
    }

    /**
     * The pan must be a state of the gold pan block, since it reads both of that block's
     * properties; type, stage and held item are printed together so each click's effect shows on
     * one line.
     */
    private static void print(String what, BlockState pan, Player player) {
        System.out.println(what + ": block_type=" + pan.getValue(GoldPanBlock.BLOCK_TYPE).getSerializedName()
                + " stage=" + pan.getValue(GoldPanBlock.STAGE) + ", hand: " + player.getItemInHand(MAIN_HAND));
    }
}
