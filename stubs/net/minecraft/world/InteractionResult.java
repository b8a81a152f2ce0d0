// Stand-in for Minecraft's InteractionResult: the answer to a click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
