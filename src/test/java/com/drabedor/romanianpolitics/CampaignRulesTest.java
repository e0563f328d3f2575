/*
 * Calls the campaign rules directly, without the command layer, using three players who join the
 * shared server before each test. Refused actions throw IllegalArgumentException with a message.
 * Votes report their outcome as a result with a message and a success flag.
 */
package com.drabedor.romanianpolitics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

/**
 * The campaign rules that the commands rest on, called directly with players of the stand-in server.
 */
class CampaignRulesTest {
    private ServerPlayer ana;
    private ServerPlayer bo;
    private ServerPlayer cy;

    @BeforeEach
    void players() {
        // Calling run with no lines only makes sure the shared server exists before players join
        // it.
        TestServer.run();
        CampaignState.reset();
        ana = TestServer.server.join("Ana");
        bo = TestServer.server.join("Bo");
        cy = TestServer.server.join("Cy");
    }

    /**
     * Runs the rule, requires it to throw IllegalArgumentException, and returns that exception's
     * message.
     */
    private static String refusal(Runnable rule) {
        return assertThrows(IllegalArgumentException.class, rule::run).getMessage();
    }

    @Test
    void partyNames() {
        assertEquals("Blue Team", CampaignState.createParty(ana, "  Blue   Team ").displayName());
        // Duplicate names are detected without regard to case.
        assertEquals("That party already exists.", refusal(() -> CampaignState.createParty(bo, "BLUE team")));
        assertEquals("Party names must be 2-24 characters.", refusal(() -> CampaignState.createParty(bo, "A")));
        assertEquals("Party names must be 2-24 characters.", refusal(() -> CampaignState.createParty(bo, "A".repeat(25))));
        // Both length bounds are inclusive: two and 24 characters are accepted, while one and 25
        // are refused.
        assertEquals("AB", CampaignState.createParty(bo, "AB").displayName());
        assertEquals(24, CampaignState.createParty(cy, "C".repeat(24)).displayName().length());
        assertEquals("That party does not exist.", refusal(() -> CampaignState.joinParty(bo, "Red Team")));
        CampaignState.leaveParty(bo);
        // Leaving when not in a party gives an empty Optional instead of throwing.
        assertEquals(Optional.empty(), CampaignState.leaveParty(bo));
    }

    @Test
    void aLeaderWhoSwitchesPartiesLeavesTheOldOne() {
        CampaignState.createParty(ana, "Blue Team");
        CampaignState.joinParty(bo, "Blue Team");
        // When a leader founds another party, they leave the old one, and Bo takes over Blue Team.
        CampaignState.createParty(ana, "Red Team");
        assertEquals("Bo", CampaignState.getParty("Blue Team").orElseThrow().leaderName());
        CampaignState.joinParty(ana, "red team");
        // Once Bo leaves too, Blue Team has no members and is removed.
        CampaignState.joinParty(bo, "Red Team");
        assertEquals(List.of("Red Team"), CampaignState.parties().stream().map(CampaignState.Party::displayName).toList());
    }

    @Test
    void votes() {
        assertEquals("You cannot vote for yourself. This democracy has at least one rule.", CampaignState.vote(ana, ana).message());
        assertEquals("Bo needs to become a candidate first.", CampaignState.vote(ana, bo).message());
        CampaignState.setPersona(bo, CampaignPersona.MODERATOR);
        // A moderator is not a candidate, so this vote fails as well.
        assertFalse(CampaignState.vote(ana, bo).success());

        CampaignState.setPersona(ana, CampaignPersona.NICUSOR);
        CampaignState.setPersona(bo, CampaignPersona.GEORGESCU);
        CampaignState.vote(cy, ana);
        assertEquals("Vote cast for Bo.", CampaignState.vote(cy, bo).message());
        // Cy's vote moved from Ana to Bo. Casting the same vote again keeps it and changes
        // nothing.
        assertEquals("Your vote stays with Bo.", CampaignState.vote(cy, bo).message());
        CampaignState.vote(bo, ana);
        CampaignState.setPersona(bo, CampaignPersona.CITIZEN);
        // Bo turning Citizen drops Bo from the results. Ana is left with one vote, Bo's, because
        // Cy's vote moved away.
        assertEquals(List.of(new CampaignState.ResultRow(ana.getUUID(), "Ana", 1)), CampaignState.results());
    }

    @Test
    void resultsByVotesThenName() {
        ServerPlayer dan = TestServer.server.join("Dan");
        for (ServerPlayer candidate : List.of(ana, bo, cy)) {
            CampaignState.setPersona(candidate, CampaignPersona.INDEPENDENT);
        }
        CampaignState.vote(bo, cy);
        CampaignState.vote(dan, cy);
        CampaignState.vote(cy, ana);
        CampaignState.vote(ana, bo);
        CampaignState.vote(TestServer.server.join("Eve"), ana);
        // Cy and Ana each have two votes and Bo one. The tie is broken by name, so Ana comes
        // before Cy.
        assertEquals(List.of("Ana", "Cy", "Bo"), CampaignState.results().stream().map(CampaignState.ResultRow::name).toList());
        // Five votes are counted, one from each voter, including Eve, who is not a candidate.
        assertEquals(5, CampaignState.totalVotes());

        CampaignState.createParty(ana, "Blue Team");
        CampaignState.reset();
        assertEquals(CampaignPersona.CITIZEN, CampaignState.persona(ana));
        assertTrue(CampaignState.parties().isEmpty() && CampaignState.party(ana).isEmpty() && CampaignState.totalVotes() == 0);
    }

    @Test
    void personas() {
        assertEquals(Optional.of(CampaignPersona.NICUSOR), CampaignPersona.fromId("NiCuSoR"));
        assertEquals(Optional.empty(), CampaignPersona.fromId("mayor"));
        // Only these three personas are candidates, listed in declaration order.
        assertEquals(List.of(CampaignPersona.NICUSOR, CampaignPersona.GEORGESCU, CampaignPersona.INDEPENDENT),
            List.of(CampaignPersona.values()).stream().filter(CampaignPersona::isCandidate).toList());
    }
}
