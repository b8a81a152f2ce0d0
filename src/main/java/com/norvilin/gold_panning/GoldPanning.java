package com.norvilin.gold_panning;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(GoldPanning.MOD_ID)
public class GoldPanning {

    /**
     * All three registers must be attached to the mod bus here, or their entries never get
     * registered.
     */
    public GoldPanning(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    public static final String MOD_ID = "gold_panning";

    // Create requisite registries
    // These are used to register items, blocks and creative mode tabs with the game
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * Registered under "gold_pan", which matches the id GoldPanBlock sets for itself; the two must
     * stay equal.
     */
    public static final Supplier<Block> GOLD_PAN = BLOCKS.register("gold_pan", GoldPanBlock::new);
    /**
     * The item shares the block's name so the block item and block resolve to the same id.
     */
    public static final Supplier<BlockItem> GOLD_PAN_ITEM = ITEMS.registerSimpleBlockItem("gold_pan", GOLD_PAN);

    // Creates a creative tab with the id "gold_panning:gold_panning_tab" that holds the gold pan
    public static final Supplier<CreativeModeTab> GOLD_PANNING_TAB = CREATIVE_MODE_TABS.register("gold_panning_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("tab.gold_panning.items")) //The language key for the title of your CreativeModeTab
            .icon(() -> new ItemStack(GOLD_PAN_ITEM.get()))
            .displayItems((parameters, output) -> {
                // The pan is the only entry shown in this tab.
                output.accept(GOLD_PAN_ITEM.get());
            }).build());
}
