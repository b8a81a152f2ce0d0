/*
 * Registers the gold pan block, a block item for it and a creative tab showing that item under the
 * "gold_panning" namespace, through three deferred registers attached to the mod event bus.
 */
package com.norvilin.gold;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("gold_panning")
public class GoldPanning
{
    public static final String MOD_ID = "gold_panning";
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> ITEMS_GROUPS = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    public GoldPanning(FMLJavaModLoadingContext context)
    {
        BLOCKS.register(context.getModEventBus());
        // GOLD_PAN holds no block yet; get() is called only inside suppliers, which run after the
        // block registry is filled.
        RegistryObject<GoldPanBlock> GOLD_PAN = BLOCKS.register("gold_pan", GoldPanBlock::new);

        ITEMS.register(context.getModEventBus());
        // Reuses the "gold_pan" name, so the item and block share one id.
        ITEMS.register("gold_pan", () -> new BlockItem(GOLD_PAN.get(), new Item.Properties()));

        ITEMS_GROUPS.register(context.getModEventBus());
        ITEMS_GROUPS.register("gold_panning_tab", () -> CreativeModeTab.builder()
                .m_257737_(() -> new ItemStack(GOLD_PAN.get()))
                .m_257941_(Component.m_237115_("tab.gold_panning.items"))
                .m_257501_((itemDisplayParameters, output) -> output.m_246326_(GOLD_PAN.get()))
                .m_257652_());
    }
}
