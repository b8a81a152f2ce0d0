// Stand-in for Minecraft's Component: a text shown through the language file's entry for its key.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
