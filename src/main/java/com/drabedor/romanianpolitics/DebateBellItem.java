/*
 * When used, this item sends the player one of six translated bell messages in chat, picked from
 * the world's game time. The message is sent only on the server side, but the use counts as a
 * success on both sides.
 */
package com.drabedor.romanianpolitics;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class DebateBellItem extends Item {
    private static final int MESSAGE_COUNT = 6;

    public DebateBellItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            // floorMod keeps the index between 0 and 5, so at game time 15 it is 3 and key
            // debate_bell.3 is shown.
            int messageIndex = Math.floorMod(level.getGameTime(), MESSAGE_COUNT);
            // false sends the text to chat rather than to the action bar.
            player.displayClientMessage(Component.translatable("message.romanian_politics.debate_bell." + messageIndex), false);
        }

        return InteractionResult.SUCCESS;
    }
}
