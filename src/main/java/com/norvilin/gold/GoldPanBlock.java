package com.norvilin.gold;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GoldPanBlock extends Block {
    public static final EnumProperty<BlockType> BLOCK_TYPE = EnumProperty.m_61587_("block_type", BlockType.class);
    /**
     * Stages run 1 to 4; panning logic relies on 4 being the top value.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 1, 4);

    public GoldPanBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_155954_(0.5F));
        // A freshly placed pan starts empty at stage 1.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCK_TYPE, BlockType.AIR).m_61124_(STAGE, 1));
    }

    /**
     * Shape is a rim slab with four corner legs plus a raised inner part, in pixel units of a
     * 16-wide block.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return Shapes.m_83124_(Block.m_49796_(0,6,0,16,8,16),
                Block.m_49796_(0,0,0,2,8,2),
                Block.m_49796_(14,0,14,16,8,16),
                Block.m_49796_(0,0,14,2,8,16),
                Block.m_49796_(14,0,0,16,8,2),
                Block.m_49796_(2,8,2,14,10, 14)
        );
    }

    public static boolean isPannable(BlockType type) {
        return type == BlockType.DIRT || type == BlockType.SAND || type == BlockType.GRAVEL || type == BlockType.RED_SAND;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCK_TYPE, STAGE);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Returning before any state change keeps all block updates, sounds and loot rolls on the
        // server; the client only acknowledges the click.
        if (level.f_46443_) { // Client side
             return InteractionResult.CONSUME;
        }

        BlockType blockType = state.m_61143_(BLOCK_TYPE);
        int stage = state.m_61143_(STAGE);

        if (blockType == BlockType.AIR) {
            if (player.m_21120_(hand).m_150930_(Items.f_42447_)) { // If player has water bucket
                // Creative players keep their water bucket while the pan still fills.
                if (!player.m_7500_()) {player.m_21008_(hand, new ItemStack(Items.f_42446_));} // Take water bucket and give an empty bucket
                level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F); // Play bucket empty sound
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.WATER), 3); // Update BlockType to Water
            }
        } else if (blockType == BlockType.WATER) { // If Water
            if (player.m_21120_(hand).m_150930_(Items.f_41830_)) { // If the player holds sand
                if (!player.m_7500_()) {player.m_21120_(hand).m_41774_(1);} // Remove sand
                // Every fill resets STAGE to 1 so a new load never starts partway through panning.
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.SAND).m_61124_(STAGE, 1), 3); // Add sand to blocktype
            } else if (player.m_21120_(hand).m_150930_(Items.f_42329_)) { // If the player holds dirt
                if (!player.m_7500_()) {player.m_21120_(hand).m_41774_(1);} // Remove dirt
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.DIRT).m_61124_(STAGE, 1), 3); // Add dirt to blocktype
            } else if (player.m_21120_(hand).m_150930_(Items.f_41831_)) { // If the player holds red sand
                if (!player.m_7500_()) {player.m_21120_(hand).m_41774_(1);} // Remove red sand
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.RED_SAND).m_61124_(STAGE, 1), 3); // Add red sand to blocktype
            } else if (player.m_21120_(hand).m_150930_(Items.f_41832_)) { // If the player holds gravel
                if (!player.m_7500_()) {player.m_21120_(hand).m_41774_(1);} // Remove gravel
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.GRAVEL).m_61124_(STAGE, 1), 3); // Add gravel to blocktype
            } else if (player.m_21120_(hand).m_150930_(Items.f_42446_)) // If the player holds an empty bucket
            {
                // Unlike the other branches, the creative check is absent here, so even creative
                // players get a water bucket back when draining the pan.
                player.m_21120_(hand).m_41774_(1); // Take one empty bucket
                if (player.m_21120_(hand).m_41619_()) {player.m_21008_(hand, new ItemStack(Items.f_42447_));} // Give a water bucket in its place
                else if (!player.m_36356_(new ItemStack(Items.f_42447_))) {player.m_36176_(new ItemStack(Items.f_42447_), false);} // Or beside it, dropped if the inventory is full
                level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.AIR).m_61124_(STAGE, 1), 3); // Update BlockType to Air
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F); // Play bucket fill sound
            }
        } else if (isPannable(blockType) && stage < 4) { // If the blocktype is pannable and the stage is less than 4
            level.m_7731_(pos, state.m_61124_(STAGE, stage + 1), 3); // Increase stage
            level.m_5594_(null, pos, SoundEvents.f_11764_, SoundSource.BLOCKS, 1.0F, 1.0F); // Play panning sound
        } else if (isPannable(blockType) && stage == 4) { // If panning is finished
            level.m_7731_(pos, state.m_61124_(BLOCK_TYPE, BlockType.AIR).m_61124_(STAGE, 1), 3); // Update BlockType to Air
            // Reaching stage 4 takes three clicks after the material goes in (1→2→3→4); the fourth
            // click lands here, resets the pan to AIR at stage 1 and rolls loot once.
            level.m_5594_(null, pos, SoundEvents.f_11763_, SoundSource.BLOCKS, 1.0F, 1.0F); // Play finishing sound
            // The cast holds because the client side returned early at the top of this method, so
            // the level here is always server side.
            generateLoot((ServerLevel)level, pos, player, blockType);
        }

        return InteractionResult.SUCCESS; // Mark interaction as successful
    }

    /**
     * The table id is built from the enum's serialized name, e.g. GRAVEL gives
     * "gold_panning:panning/gravel", so each pannable type needs a matching table. A null player
     * is allowed; it then rolls without a killer entity or luck.
     */
    public static void generateLoot(ServerLevel level, BlockPos pos, Player player, BlockType type) {
        // Load loot table based on blockType
        LootTable lootTable = level.m_7654_().m_278653_().m_278676_(ResourceLocation.fromNamespaceAndPath("gold_panning", "panning/" + type.m_7912_()));

        // Prepare loot parameters
        LootParams.Builder paramsBuilder = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos));

        // Set the active player and their luck
        if(player != null)
        {
            paramsBuilder.m_287286_(LootContextParams.f_81455_, player);
            paramsBuilder.m_287239_(player.m_36336_());
        }

        // Build loot parameters
        LootParams params = paramsBuilder.m_287235_(LootContextParamSets.f_271368_);

        // Generate loot items
        List<ItemStack> items = lootTable.m_287195_(params);

        // Spawn the first loot item
        if (!items.isEmpty()) {
            // Only the first stack of the roll is spawned; any extra stacks the table yields are
            // dropped. The item appears one block above the pan's corner coordinate, not its
            // centre.
            level.m_7967_(new ItemEntity(level, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), items.get(0)));
        }
    }

    public enum BlockType implements StringRepresentable {
        SAND, RED_SAND, DIRT, GRAVEL, WATER, AIR;

        /**
         * The lowercase enum name becomes the blockstate value and the loot path suffix, so
         * renaming a constant breaks saved states and table lookups.
         */
        public String m_7912_() {
            return this.name().toLowerCase();
        }
    }
}
