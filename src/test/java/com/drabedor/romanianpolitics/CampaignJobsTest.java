/*
 * Drives each feature the way a player would, through TestServer.run. That method feeds lines such
 * as "Ana /rp party create Blue Team" to the one shared server and returns everything printed,
 * with each line tagged by who received it, like "[Ana]", "[world]" or "[Ana's inventory]". Lines
 * that depend on each other go into one run call. Assertions either match the whole output or look
 * for a fragment of it. Tests about items each use a player name of their own.
 */
package com.drabedor.romanianpolitics;

import static com.drabedor.romanianpolitics.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test a job, each through the stand-in server as the start command runs it.
 */
class CampaignJobsTest {
    /**
     * TestServer builds its server once per JVM, so personas, parties and votes left by an earlier
     * test would carry into this one; CampaignRulesTest shows that reset clears all three.
     */
    @BeforeEach
    void resetCampaign() {
        CampaignState.reset();
    }

    @Test
    void mainMenuFromCommandAndTablet() {
        // A player with no persona and no party sees Citizen and "none". The two candidate buttons
        // run "/rp become" directly.
        String menu = run("Ana /rp");
        assertTrue(menu.contains("[Ana] === Romanian Politics Menu ===\n[Ana] Persona: Citizen - just here for the vote and the mici\n[Ana] Party: none"));
        assertTrue(menu.contains("[Ana]   [Nicusor] (runs /rp become nicusor) [Georgescu] (runs /rp become georgescu)"));
        // The campaign tablet opens the very same menu, so the whole outputs must match.
        assertEquals(menu, run("Ana give romanian_politics:campaign_tablet", "Ana use"));
    }

    @Test
    void help() {
        assertTrue(run("Ana /rp help").contains("[Ana] /rp vote <player> - vote for an online candidate"));
    }

    @Test
    void becomeAPersona() {
        assertTrue(run("Ana /rp become nobody").contains("[Ana] Unknown persona. Try citizen"));
        // Only "georgescu" starts with "ge", so it is the single completion offered.
        assertEquals("[complete] georgescu\n", run("Ana complete /rp become ge"));
        // Persona ids are matched without regard to case, so "GEORGESCU" picks the same persona as
        // "georgescu".
        assertEquals("[Ana] You are now: Georgescu Candidate\n[Ana] sovereignty speeches, dramatic pauses, and medallion energy\n",
            run("Ana /rp become GEORGESCU"));
    }

    @Test
    void statusOfOneselfAndOfAnother() {
        run("Ana /rp become nicusor", "Ana /rp party create Blue Team");
        assertEquals("[Bo] Ana status\n[Bo] Persona: Nicusor Candidate\n[Bo] Party: Blue Team\n", run("Bo /rp status Ana"));
        assertTrue(run("Bo /rp status").contains("[Bo] Persona: Citizen\n[Bo] Party: none"));
        assertTrue(run("Bo /rp status Nobody").contains("[Bo] No player was found"));
    }

    @Test
    void parties() {
        assertTrue(run("Ana /rp party").contains("[Ana] You are not in a party yet.\n[Ana] \n[Ana]   [Create Party] (suggests /rp party create ) [Join Party] (suggests /rp party join )"));
        // The greedy name argument receives " Blue   Team " with its extra spaces. The stored name
        // is "Blue Team", so the inner run of spaces collapses and the ends are trimmed.
        assertEquals("[Ana] Founded party: Blue Team\n", run("Ana /rp party create  Blue   Team "));
        // Joining matches the party name without regard to case.
        assertEquals("[Bo] Joined party: Blue Team\n", run("Bo /rp party join blue team"));
        assertTrue(run("Bo /rp party menu").contains("[Bo] Current: Blue Team\n[Bo] Leader: Ana\n[Bo] Members: 2"));
        assertTrue(run("Bo /rp party list").contains("[Bo] - Blue Team (2 member(s), leader Ana)"));
        // Members are listed in the order they joined, with the founder first.
        assertEquals("[Bo] Blue Team\n[Bo] Leader: Ana\n[Bo] Members:\n[Bo] - Ana\n[Bo] - Bo\n", run("Bo /rp party info BLUE TEAM"));
        assertEquals("[Bo] Left party: Blue Team\n", run("Bo /rp party leave"));
        assertEquals("[Bo] That party does not exist.\n", run("Bo /rp party info Red Team"));
    }

    @Test
    void partyInfoRefusesANameOfTheWrongLength() {
        // The 2-24 length check applies to info as well, before any lookup, so "A" gets the length
        // message and not "does not exist".
        assertEquals("[Ana] Party names must be 2-24 characters.\n", run("Ana /rp party info A"));
    }

    @Test
    void theEarliestRemainingMemberLeadsAfterTheLeaderLeaves() {
        // Join order is Ana (founder), Dan, Cy, Bo.
        run("Ana /rp party create Blue Team", "Dan /rp party join Blue Team", "Cy /rp party join Blue Team", "Bo /rp party join Blue Team");
        run("Ana /rp party leave");
        // When Ana leaves, Dan becomes leader as the earliest remaining member, not Cy or Bo.
        assertEquals("[Cy] Blue Team\n[Cy] Leader: Dan\n[Cy] Members:\n[Cy] - Dan\n[Cy] - Cy\n[Cy] - Bo\n", run("Cy /rp party info Blue Team"));
        run("Dan /rp party leave", "Cy /rp party leave", "Bo /rp party leave");
        // The party disappears once its last member leaves.
        assertTrue(CampaignState.parties().isEmpty());
    }

    @Test
    void votes() {
        // Eve becomes a candidate and then goes offline, so she must not appear on the vote menu.
        run("Ana /rp become independent", "Eve /rp become georgescu", "Eve leave");
        String menu = run("Bo /rp vote menu");
        assertTrue(menu.contains("[Bo]   [Vote Ana] (runs /rp vote Ana)  Independent Candidate - no party"));
        assertFalse(menu.contains("Eve"));
        String vote = run("Bo /rp vote Ana");
        assertTrue(vote.startsWith("[Bo] Vote cast for Ana.\n"));
        // The vote notice goes to every online player, both the candidate and the voter.
        assertTrue(vote.contains("[Ana] Bo cast a vote.") && vote.contains("[Bo] Bo cast a vote."));
        assertEquals("[Bo] === Election Results ===\n[Bo] 1. Ana - 1 vote(s)\n[Bo] Total voters: 1\n", run("Bo /rp results"));
        // Without op, the reset node is hidden, so the reply is the generic unknown-command
        // message.
        assertEquals("[Bo] Unknown or incomplete command: /rp reset\n", run("Bo /rp reset"));
        // After "Bo op", the same command succeeds.
        assertEquals("[Bo] Campaign state reset. Fresh ballot box, fresh drama.\n", run("Bo op", "Bo /rp reset"));
        assertTrue(run("Bo /rp results").contains("[Bo] No votes yet."));
    }

    @Test
    void aliasesReachTheRpCommands() {
        String help = run("Ana /rp help");
        assertEquals(help, run("Ana /rompol help"));
        assertEquals(help, run("Ana /romanianpolitics help"));
    }

    @Test
    void actionItems() {
        // The charter and the ballot stamp open the party and vote menus. Each sash or rosette
        // equips its persona.
        assertTrue(run("Ana give romanian_politics:party_charter", "Ana use").contains("[Ana] === Party Menu ==="));
        assertTrue(run("Ana give romanian_politics:ballot_stamp", "Ana use").contains("[Ana] === Vote Menu ==="));
        assertEquals("[Ana] Campaign persona equipped: Nicusor Candidate\n", run("Ana give romanian_politics:nicusor_campaign_sash", "Ana use"));
        assertEquals("[Ana] Campaign persona equipped: Georgescu Candidate\n", run("Ana give romanian_politics:georgescu_campaign_sash", "Ana use"));
        assertEquals("[Ana] Campaign persona equipped: Independent Candidate\n", run("Ana give romanian_politics:independent_rosette", "Ana use"));
    }

    @Test
    void draftingDesk() {
        // Placing the desk, taking a persona and founding a party first means the fliers carry a
        // promoter, a party and the persona's lore.
        run("Desk give romanian_politics:campaign_drafting_desk", "Desk use_on 10 64 10", "Desk /rp become nicusor", "Desk /rp party create Blue Team");
        // Three paper leave two, so one sheet is used up and prints two fliers.
        assertEquals("[Desk] You drew and printed 2 campaign flier(s).\n", run("Desk give paper 3", "Desk use_on 10 64 10"));
        assertTrue(run("Desk inventory").startsWith("[Desk's inventory] slot 0: 2 item.minecraft.paper\n"
            + "[Desk's inventory] slot 1: 2 Nicusor Candidate Flier\n[Desk's inventory]   Promoter: Desk\n"
            + "[Desk's inventory]   Party: Blue Team\n[Desk's inventory]   urban planning, spreadsheets, and suspiciously calm zoning talk\n"));
        // A leaflet prints four fliers. They stack onto the two already in slot 1, giving six.
        assertTrue(run("Desk give romanian_politics:campaign_leaflet", "Desk use_on 10 64 10", "Desk inventory")
            .contains("printed 4 campaign flier(s).\n[Desk's inventory] slot 1: 6 Nicusor Candidate Flier\n"));
        // An item that is neither paper nor a leaflet gets this refusal.
        assertEquals("[Desk] Use paper or a Campaign Leaflet on the drafting desk to draw campaign fliers.\n",
            run("Desk give romanian_politics:city_plan", "Desk use_on 10 64 10"));
        // With the snack held, the desk gives its general hint instead of the refusal above.
        assertEquals("[Desk] Hold paper or a Campaign Leaflet, then use this desk to create campaign fliers.\n",
            run("Desk give romanian_politics:mici_campaign_snack", "Desk use", "Desk use_on 10 64 10"));
        assertTrue(run("Desk creative", "Desk give paper", "Desk use_on 10 64 10", "Desk creative", "Desk inventory")
            .contains("[Desk's inventory] slot 0: 1 item.minecraft.paper"));
    }

    @Test
    void draftingDeskDropsWhatAFullInventoryCannotHold() {
        run("Full give romanian_politics:campaign_drafting_desk", "Full use_on 20 64 20", "Full give paper 2");
        for (int slot = 1; slot < 36; slot++) {
            // Slot 0 holds the paper. Bells fill slots 1 to 35, leaving no room for fliers.
            TestServer.server.join("Full").addItem(RomanianPolitics.DEBATE_BELL.get().getDefaultInstance());
        }
        // Fliers that do not fit are dropped one block above the desk, at y 65.
        assertEquals("[world] dropped 2 romanian_politics:campaign_flier at 20 65 20\n[Full] You drew and printed 2 campaign flier(s).\n",
            run("Full use_on 20 64 20"));
    }

    @Test
    void handingOutFliers() {
        run("Fay give romanian_politics:campaign_flier 3", "Gus inventory");
        // Using a flier on a player moves one flier to them, and both players get a message.
        assertEquals("[Fay] You handed a campaign flier to Gus.\n[Gus] Fay handed you a campaign flier.\n", run("Fay use_on Gus"));
        assertTrue(run("Gus inventory").startsWith("[Gus's inventory] slot 0: 1 Campaign Flier\n"));
        // A villager at 30 64 30 posts the flier as a poster at that same spot.
        assertEquals("[world] set romanian_politics:village_campaign_poster at 30 64 30\n[Fay] The villager accepted the flier and posted it in the village.\n",
            run("Fay use_on villager 30 64 30"));
        // At y 90 there is no floor nearby, so nothing is placed.
        assertEquals("[Fay] The villager wants to post it, but there is no clear floor nearby.\n", run("Fay use_on villager 30 90 30"));
        // Fay had three fliers. One went to Gus and one to the first villager, and the failed
        // posting kept its flier, which leaves one.
        assertTrue(run("Fay inventory").startsWith("[Fay's inventory] slot 0: 1 Campaign Flier\n"));
    }

    @Test
    void glintItems() {
        // The codex and the medallion show a glint; the city plan, checked next, does not.
        assertTrue(run("Hal give romanian_politics:constitution_codex", "Hal inventory").contains("slot 0: 1 Constitution Codex glint\n"));
        assertTrue(run("Hal give romanian_politics:sovereignty_medallion", "Hal inventory").contains("slot 0: 1 Sovereignty Medallion glint\n"));
        assertTrue(run("Hal give romanian_politics:city_plan", "Hal inventory").contains("slot 0: 1 City Plan\n"));
    }

    @Test
    void eatingMici() {
        // Two snacks are given and one is eaten, leaving one, with food at 15/20.
        assertEquals("[Ivy's inventory] slot 0: 1 Mici Campaign Snack\n[Ivy's inventory] food 15/20\n",
            run("Ivy give romanian_politics:mici_campaign_snack 2", "Ivy use", "Ivy inventory"));
        // Eating the second snack brings food to 20/20.
        assertTrue(run("Ivy use", "Ivy inventory").endsWith("[Ivy's inventory] food 20/20\n"));
    }

    @Test
    void creativeTabs() {
        String tabs = run("Ana tabs");
        // Parliament Marble appears under building blocks and again in the mod's own tab, whose
        // icon is the Stamped Ballot.
        assertTrue(tabs.contains("[tab] itemGroup.minecraft.building_blocks\n[tab]   Parliament Marble\n"));
        assertTrue(tabs.contains("[tab] itemGroup.minecraft.tools_and_utilities\n[tab] Romanian Politics: Campaign Trail (icon: Stamped Ballot)\n[tab]   Parliament Marble\n"));
        assertTrue(tabs.contains("[tab]   Music Disc\n[tab] itemGroup.minecraft.ingredients\n[tab]   Campaign Leaflet\n"));
        assertEquals(26 + 8 + 16, tabs.lines().filter(line -> line.startsWith("[tab]   ")).count());
        // The Debate Bell must not be listed anywhere from the ingredients tab onward.
        assertFalse(tabs.substring(tabs.indexOf("ingredients")).contains("Debate Bell"));
    }

    @Test
    void debateBellFollowsGameTime() {
        // The bell's line depends on game time. Fourteen ticks of waiting later, it gives a
        // different line.
        assertEquals("[Ana] Ding! Opening statements. Keep it under two minutes.\n", run("Ana give romanian_politics:debate_bell", "Ana use"));
        assertEquals("[Ana] Ding! The moderator reminds everyone that the mici are for after.\n", run("Ana wait 14", "Ana use"));
    }

    @Test
    void jukebox() {
        assertEquals("[Ana] Now playing: Georgescu Invingator\n", run("Ana give romanian_politics:music_disc_georgescu_invingator", "Ana jukebox"));
        assertEquals("[Ana] Now playing: Jos Bolojan, Jos Nicusor\n", run("Ana give romanian_politics:music_disc_jos_bolojan_jos_nicusor", "Ana jukebox"));
        // An item that is not a disc is refused by the server and not by the player.
        assertEquals("[server] That is not a music disc.\n", run("Ana give paper", "Ana jukebox"));
    }
}
