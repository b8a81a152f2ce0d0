/*
 * Tests the gold pan mod end to end against the stub game: Game.load registers everything once
 * before any test, and JUnit's default of one instance per test method gives each test a fresh
 * ServerLevel. place puts a pan state at one fixed position, and click sets the player's hand,
 * then calls useItemOn on whatever state is there, so each click acts on the state the previous
 * one left. assertPan reads the block type and stage back from the level, and dropped loot is read
 * from the level's entity list.
 */
package com.norvilin.gold_panning;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.norvilin.gold_panning.GoldPanBlock.BlockType;
import com.norvilin.gold_panning.example.Game;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/** The mod as the game loads it; clicks go through the block state, as the game routes them. */
class GoldPanTest {
    /**
     * Off the origin and with a negative z, so the nugget check at (3, 65, -2) shows the drop
     * lands exactly one block above this spot.
     */
    private static final BlockPos POS = new BlockPos(3, 64, -2);
    /**
     * An instance field, so each test starts with no blocks and no entities.
     */
    private final ServerLevel level = new ServerLevel(new MinecraftServer());

    /**
     * Runs once per class; Game.load itself returns early if the mod is already loaded.
     */
    @BeforeAll
    static void load() {
        Game.load();
    }

    private BlockState place(BlockType type) {
        // Built from the default state, so the stage stays 1 and only the block type changes.
        BlockState state = GoldPanning.GOLD_PAN.get().defaultBlockState().setValue(GoldPanBlock.BLOCK_TYPE, type);
        level.setBlock(POS, state, 3);
        return state;
    }

    /**
     * The level is a parameter so the same click can run on a client-side level; the hand is set
     * first because the pan reads and replaces the held item there.
     */
    private InteractionResult click(Level level, Player player, ItemStack held) {
        player.setItemInHand(MAIN_HAND, held);
        return level.getBlockState(POS).useItemOn(held, level, player, MAIN_HAND, new BlockHitResult(POS));
    }

    private void assertPan(BlockType type, int stage) {
        assertEquals(type, level.getBlockState(POS).getValue(GoldPanBlock.BLOCK_TYPE));
        assertEquals(stage, level.getBlockState(POS).getValue(GoldPanBlock.STAGE));
    }

    private String resource(String path) throws IOException {
        // A missing resource makes getResourceAsStream return null, so readAllBytes throws
        // NullPointerException and the test fails.
        return new String(getClass().getResourceAsStream(path).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void loadingRegistersThePanItsItemAndTheTab() throws IOException {
        BlockItem item = GoldPanning.GOLD_PAN_ITEM.get();
        assertSame(GoldPanning.GOLD_PAN.get(), item.getBlock());
        CreativeModeTab tab = GoldPanning.GOLD_PANNING_TAB.get();
        // The tab must list exactly one entry, the pan's item.
        assertEquals(List.of(item), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(item, tab.getIconItem().getItem());
        String lang = resource("/assets/gold_panning/lang/en_us.json");
        // The tab title's key must be in the language file with this text; a missing key gives
        // null and getAsString then throws.
        assertEquals("Gold Panning", JsonParser.parseString(lang).getAsJsonObject().get(tab.getDisplayName().key()).getAsString());
        // Matches the modId line directly after the [[mods]] header with \n line ends, so a file
        // with another line in between or with \r\n endings fails.
        assertTrue(resource("/META-INF/neoforge.mods.toml").contains("[[mods]]\nmodId=\"" + GoldPanning.MOD_ID + "\"\n"));
    }

    @Test
    void aNewPanIsEmptyAtStageOneAndShapedOfSixBoxes() {
        level.setBlock(POS, GoldPanning.GOLD_PAN.get().defaultBlockState(), 3);
        assertPan(BlockType.AIR, 1);
        assertEquals(6, ((GoldPanBlock) GoldPanning.GOLD_PAN.get()).getShape(null, level, POS, null).boxes().size());
    }

    @ParameterizedTest
    @EnumSource(names = {"SAND", "RED_SAND", "DIRT", "GRAVEL"})
    void aSurvivalCycleEndsInANuggetAboveThePan(BlockType type) {
        Player player = new Player(false, 0F);
        place(BlockType.AIR);
        assertEquals(InteractionResult.SUCCESS, click(level, player, new ItemStack(Items.WATER_BUCKET)));
        assertPan(BlockType.WATER, 1);
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.BUCKET));
        // Each type's serialized name is used as a vanilla item id, so it must be one that Items
        // knows; a count of 2 shows that adding takes exactly one.
        ItemStack material = new ItemStack(Items.byId(ResourceLocation.withDefaultNamespace(type.getSerializedName())), 2);
        click(level, player, material);
        assertPan(type, 1);
        assertEquals(1, material.getCount());
        // Three empty-hand clicks move the stage from 1 to 4 and drop nothing; the fourth empty
        // click below empties the pan and drops the nugget.
        for (int stage = 2; stage <= 4; stage++) {
            click(level, player, ItemStack.EMPTY);
            assertPan(type, stage);
        }
        assertTrue(level.entities.isEmpty());
        click(level, player, ItemStack.EMPTY);
        assertPan(BlockType.AIR, 1);
        assertEquals(1, level.entities.size());
        ItemEntity nugget = (ItemEntity) level.entities.get(0);
        assertTrue(nugget.getItem().is(Items.GOLD_NUGGET));
        // One block above the pan: y is 64 + 1 = 65, while x and z are unchanged.
        assertEquals(new Vec3(3, 65, -2), nugget.position());
    }

    @Test
    void drainingGivesTheWaterBackInCreativeToo() {
        place(BlockType.WATER);
        Player player = new Player(false, 0F);
        // With 3 buckets, one is used, 2 stay in hand, and the filled water bucket goes to the
        // inventory's first slot instead of the hand.
        click(level, player, new ItemStack(Items.BUCKET, 3));
        assertPan(BlockType.AIR, 1);
        assertEquals(2, player.getItemInHand(MAIN_HAND).getCount());
        assertTrue(player.inventory.get(0).is(Items.WATER_BUCKET));

        // A click the game routes without the item uses the swinging arm's hand.
        Player creative = new Player(true, 0F);
        creative.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        place(BlockType.WATER).useWithoutItem(level, creative, new BlockHitResult(POS));
        assertPan(BlockType.AIR, 1);
        // Even in creative, the empty bucket turns into a water bucket when the pan is drained.
        assertTrue(creative.getItemInHand(MAIN_HAND).is(Items.WATER_BUCKET));
    }

    @Test
    void creativeFillingAndAddingCostNothing() {
        Player player = new Player(true, 0F);
        place(BlockType.AIR);
        click(level, player, new ItemStack(Items.WATER_BUCKET));
        // Filling in creative keeps the water bucket rather than leaving an empty one.
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.WATER_BUCKET));
        ItemStack sand = new ItemStack(Items.SAND, 2);
        click(level, player, sand);
        assertPan(BlockType.SAND, 1);
        // The count stays at 2, where a survival player's 2 became 1.
        assertEquals(2, sand.getCount());
    }

    @Test
    void otherClicksAndClientSideClicksChangeNothing() {
        Player player = new Player(false, 0F);
        BlockState empty = place(BlockType.AIR);
        // Sand on an empty pan is refused because the pan needs water first; assertSame checks
        // that the very same state object was left in place, not just an equal one.
        click(level, player, new ItemStack(Items.SAND));
        assertSame(empty, level.getBlockState(POS));
        BlockState water = place(BlockType.WATER);
        // A gold nugget is not a material the pan takes, so the water pan stays as it was.
        click(level, player, new ItemStack(Items.GOLD_NUGGET));
        assertSame(water, level.getBlockState(POS));

        // On a client-side level the click answers CONSUME and leaves both the block and the held
        // bucket untouched.
        Level client = new Level(true);
        client.setBlock(POS, empty, 3);
        ItemStack bucket = new ItemStack(Items.WATER_BUCKET);
        assertEquals(InteractionResult.CONSUME, click(client, player, bucket));
        assertSame(empty, client.getBlockState(POS));
        assertSame(bucket, player.getItemInHand(MAIN_HAND));
    }

    @Test
    void lootNeedsNoPlayerAndAMissingTableRollsNothing() {
        // Loot is rolled with a null player; WATER has no table, so nothing is added, while
        // GRAVEL's table yields a gold nugget.
        GoldPanBlock.generateLoot(level, POS, null, BlockType.WATER);
        assertTrue(level.entities.isEmpty());
        GoldPanBlock.generateLoot(level, POS, null, BlockType.GRAVEL);
        assertTrue(((ItemEntity) level.entities.get(0)).getItem().is(Items.GOLD_NUGGET));
    }
}
