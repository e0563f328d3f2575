// Stand-in for the game's InteractionResult: how a use went.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
