// Stand-in for Minecraft's ItemEntity: an item stack dropped at a position.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private final Vec3 position;
    private final ItemStack stack;

    /**
     * Ignores the level, which the game's item entity lives in.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this.position = new Vec3(x, y, z);
        this.stack = stack;
    }

    public Vec3 position() {
        return position;
    }

    public ItemStack getItem() {
        return stack;
    }
}
