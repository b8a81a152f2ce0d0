// Stand-in for Minecraft's Player: hands, a 36-slot inventory, what was thrown out, creative, luck.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<ItemStack> inventory = new ArrayList<>(), dropped = new ArrayList<>();
    private final boolean creative;
    private final float luck;

    public Player(boolean creative, float luck) {
        this.creative = creative;
        this.luck = luck;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Appends without merging stacks or shrinking the given one, unlike the game's inventory.
     */
    public boolean addItem(ItemStack stack) {
        return inventory.size() < 36 && inventory.add(stack);
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }

    public boolean isCreative() {
        return creative;
    }

    public float getLuck() {
        return luck;
    }
}
