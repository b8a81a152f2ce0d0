/*
 * Runs a placeable pan whose block state records what it holds and how far panning has gone.
 * Right-clicks move it from empty to water, then to a pannable material, through four stages, and
 * back to empty with a loot roll. Both interaction hooks lead into use, which reads BLOCK_TYPE and
 * STAGE, checks the held item and writes a new state with UPDATE_ALL. On the last stage
 * generateLoot builds a loot table key from the material's serialized name and spawns at most one
 * rolled stack above the pan.
 */
package com.norvilin.gold_panning;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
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

    /**
     * Contents of the pan. The lowercased name serves as the blockstate value and as the loot
     * table path suffix, so GRAVEL becomes "gravel" and then panning/gravel.
     */
    public enum BlockType implements StringRepresentable{
        SAND, RED_SAND, DIRT, GRAVEL, WATER, AIR;
        @Override
        public String getSerializedName() {
            return name().toLowerCase();
        }
    }


    /**
     * AIR marks an empty pan. WATER marks a filled pan that has no material yet.
     */
    public static final EnumProperty<BlockType> BLOCK_TYPE = EnumProperty.create("block_type", BlockType.class);

    /**
     * Allowed values are 1 to 4. use only increments while stage is below 4, so the value never
     * leaves this range.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1,4);

    public GoldPanBlock() {
        // The id must match the name this block is registered under ("gold_pan"). noOcclusion is
        // set because the pan is not a full cube, so neighbouring faces must still render.
        super(Properties.ofFullCopy(Blocks.OAK_PLANKS)
                .noOcclusion()
                .destroyTime(0.5F)
                .setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(GoldPanning.MOD_ID, "gold_pan")))
        );
        // A new pan starts empty at stage 1.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(BLOCK_TYPE, BlockType.AIR)
                .setValue(STAGE, 1)
        );
    }


    /**
     * Units are sixteenths of a block. The shape is a rim slab at heights 6 to 8, four 2x2 corner
     * legs from 0 to 8, and a 12x12 inner plate at 8 to 10. It is the same for every state.
     */
    public VoxelShape getShape(
            BlockState state,
            BlockGetter getter,
            BlockPos pos,
            CollisionContext context
    ) {
        return Shapes.or(
                Block.box(0, 6, 0, 16, 8, 16),

                Block.box(0, 0, 0, 2, 8, 2),
                Block.box(14, 0, 14, 16, 8, 16),
                Block.box(0, 0, 14, 2, 8, 16),
                Block.box(14, 0, 0, 16, 8, 2),

                Block.box(2, 8, 2, 14, 10, 14)

        );
    }

    /**
     * WATER and AIR return false, so use handles them in their own branches before reaching the
     * panning logic.
     */
    public static boolean isPannable(BlockType type) {
        return type == BlockType.DIRT
                || type == BlockType.SAND
                || type == BlockType.GRAVEL
                || type == BlockType.RED_SAND;
    }

    // ----------------------
    // Properties
    // ----------------------
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the setValue calls on them would fail.
        builder.add(BLOCK_TYPE, STAGE);
    }

    // ----------------------
    // Interaction
    // ----------------------
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // This hook gets no hand, so it passes the player's swinging arm to the shared handler.
        return use(state, level, pos, player, player.swingingArm, hitResult);
    }
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The stack parameter is ignored; use reads the held item again from the hand.
        return use(state, level, pos, player, hand, hitResult);
    }

    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client makes no change. The server performs the state change, which then syncs to
        // clients.
        if(level.isClientSide) {
            return InteractionResult.CONSUME;
        }

        BlockType blockType = state.getValue(BLOCK_TYPE);
        int stage = state.getValue(STAGE);

        if(blockType == BlockType.AIR) {
            if(player.getItemInHand(hand).is(Items.WATER_BUCKET)) {
                if(!player.isCreative()) {
                    player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                }
                level.playSound(null,pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1F, 1F);
                // STAGE is left as it is. Every path back to AIR resets it to 1, and 1 is also the
                // default.
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.WATER), UPDATE_ALL);
            }
        } else if (blockType == BlockType.WATER) {
            // Each material costs one item outside creative mode and starts panning at stage 1.
            // Any other held item does nothing.
            if(player.getItemInHand(hand).is(Items.SAND)) {
                if(!player.isCreative()) {
                    player.getItemInHand(hand).shrink(1);
                }
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.SAND).setValue(STAGE, 1), UPDATE_ALL);
            } else if(player.getItemInHand(hand).is(Items.DIRT)) {
                if(!player.isCreative()) {
                    player.getItemInHand(hand).shrink(1);
                }
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.DIRT).setValue(STAGE, 1), UPDATE_ALL);
            } else if(player.getItemInHand(hand).is(Items.RED_SAND)) {
                if(!player.isCreative()) {
                    player.getItemInHand(hand).shrink(1);
                }
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.RED_SAND).setValue(STAGE, 1), UPDATE_ALL);
            } else if(player.getItemInHand(hand).is(Items.GRAVEL)) {
                if(!player.isCreative()) {
                    player.getItemInHand(hand).shrink(1);
                }
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.GRAVEL).setValue(STAGE, 1), UPDATE_ALL);
            } else if(player.getItemInHand(hand).is(Items.BUCKET)) {
                // Takes the water back out; this happens in creative mode too, so one bucket of the
                // held stack still becomes a water bucket, and the rest stay in hand.
                player.getItemInHand(hand).shrink(1);
                // A lone bucket leaves the hand empty, so the water bucket takes its place.
                // Otherwise the water bucket goes to the inventory, or it is dropped if the
                // inventory is full.
                if(player.getItemInHand(hand).isEmpty()) {
                    player.setItemInHand(hand, new ItemStack(Items.WATER_BUCKET));
                } else if(!player.addItem(new ItemStack(Items.WATER_BUCKET))) {
                    player.drop(new ItemStack(Items.WATER_BUCKET), false);
                }
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.AIR).setValue(STAGE, 1), UPDATE_ALL);
                level.playSound(null,pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1F, 1F);
            }


        } else if (isPannable(blockType)) {
            // After the material is added, clicks at stages 1, 2 and 3 advance the stage. The
            // fourth click, at stage 4, empties the pan and rolls loot. The water is used up as
            // well.
            if(stage < 4) {
                level.setBlock(pos, state.setValue(STAGE, stage + 1), UPDATE_ALL);
                level.playSound(null,pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1F, 1F);
            } else if (stage == 4) {
                level.setBlock(pos, state.setValue(BLOCK_TYPE, BlockType.AIR).setValue(STAGE, 1), UPDATE_ALL);
                level.playSound(null,pos, SoundEvents.COMPOSTER_EMPTY, SoundSource.BLOCKS, 1F, 1F);
                // This cast holds because client-side calls returned earlier.
                generateLoot((ServerLevel)level, pos, player, blockType);
            }
        }

        // SUCCESS is returned even when nothing changed, for example a bare-hand click on an empty
        // pan.
        return InteractionResult.SUCCESS;
    }

    public static void generateLoot(
            ServerLevel level,
            BlockPos pos,
            Player player,
            BlockType lootType
    ) {

        // Resolves to gold_panning:panning/ followed by the material name, so each pannable type
        // needs its own table.
        ResourceKey<LootTable> tableKey =
                ResourceKey.create(
                        Registries.LOOT_TABLE,
                        ResourceLocation.fromNamespaceAndPath(
                                GoldPanning.MOD_ID,
                                "panning/" + lootType.getSerializedName()
                        )
                );

        // The table is read from the server's reloadable registries, so data pack reloads take
        // effect for later rolls.
        LootTable lootTable =
                level.getServer().reloadableRegistries().getLootTable(tableKey);

        // The origin is the block centre. The CHEST parameter set used below requires an origin.
        LootParams.Builder builder = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos));

        // A null player is accepted. The roll then has no entity and no luck bonus.
        if (player != null) {
            builder.withParameter(LootContextParams.THIS_ENTITY, player);
            builder.withLuck(player.getLuck());
        }

        LootParams params = builder.create(LootContextParamSets.CHEST);

        List<ItemStack> items = lootTable.getRandomItems(params);

        // Only the first rolled stack is spawned and any others are discarded. It appears at the
        // block's integer corner coordinates, one block up.
        if(!items.isEmpty()) {
            level.addFreshEntity(
                    new ItemEntity(
                            level,
                            pos.getX(),
                            pos.getY() + 1,
                            pos.getZ(),
                            items.get(0)
                    )
            );
        }
    }
}
