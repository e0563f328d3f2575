/*
 * An item that runs one fixed campaign action when used: it opens a CampaignMenu screen, or it
 * stores a CampaignPersona through CampaignState and confirms this in chat. Only the server side
 * acts. A client-side use skips the switch and still returns SUCCESS.
 */
package com.drabedor.romanianpolitics;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class CampaignActionItem extends Item {
    /**
     * Set once in the constructor; use switches on it to pick the behaviour, so one item instance
     * always performs the same action.
     */
    private final Action action;

    public CampaignActionItem(Properties properties, Action action) {
        super(properties);
        this.action = action;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // CampaignMenu and CampaignState take a ServerPlayer, so the work is done only on the
        // logical server.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            switch (action) {
                case MAIN_MENU -> CampaignMenu.showMain(serverPlayer);
                case PARTY_MENU -> CampaignMenu.showParty(serverPlayer);
                // The vote menu also needs the server, which is taken from the player's level.
                case VOTE_MENU -> CampaignMenu.showVote(serverPlayer, serverPlayer.level().getServer());
                case BECOME_NICUSOR -> setPersona(serverPlayer, CampaignPersona.NICUSOR);
                case BECOME_GEORGESCU -> setPersona(serverPlayer, CampaignPersona.GEORGESCU);
                case BECOME_INDEPENDENT -> setPersona(serverPlayer, CampaignPersona.INDEPENDENT);
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Stores the persona first, then sends a gray prefix followed by the persona's display name in
     * the persona's own colour.
     */
    private static void setPersona(ServerPlayer player, CampaignPersona persona) {
        CampaignState.setPersona(player, persona);
        player.sendSystemMessage(Component.literal("Campaign persona equipped: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(persona.displayName()).withStyle(persona.color())));
    }

    /**
     * Three values open menus and three set a persona. A new value needs its own case in use: this
     * enum switch statement has no default, so an unhandled value would do nothing.
     */
    public enum Action {
        MAIN_MENU,
        PARTY_MENU,
        VOTE_MENU,
        BECOME_NICUSOR,
        BECOME_GEORGESCU,
        BECOME_INDEPENDENT
    }
}
