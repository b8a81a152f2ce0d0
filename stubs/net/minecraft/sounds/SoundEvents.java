// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BUCKET_EMPTY = sound("item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = sound("item.bucket.fill");
    public static final SoundEvent COMPOSTER_EMPTY = sound("block.composter.empty");
    public static final SoundEvent COMPOSTER_FILL = sound("block.composter.fill");

    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
