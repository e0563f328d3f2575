/*
 * Holds all campaign data in static maps shared by every caller: each player's persona, last seen
 * name, party membership and chosen candidate, and the parties themselves keyed by lower-cased
 * name. Every method that takes a player calls track first, so names in member lists and results
 * follow the player's current name. Party leadership comes from membership order: when a leader
 * leaves, the earliest remaining member takes over, and a party with no members left is removed.
 * Each voter maps to one candidate, so casting a new vote replaces the earlier one, and results
 * are counted on demand.
 */
package com.drabedor.romanianpolitics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class CampaignState {
    /**
     * A player with no entry is treated as CITIZEN by persona().
     */
    private static final Map<UUID, CampaignPersona> PERSONAS = new HashMap<>();
    /**
     * Supplies the names of offline players. A UUID that was never tracked is shown as its string
     * form.
     */
    private static final Map<UUID, String> PLAYER_NAMES = new HashMap<>();
    /**
     * Insertion order is the order in which players joined their party, so a membership is removed
     * before it is put again.
     */
    private static final Map<UUID, String> PLAYER_PARTIES = new LinkedHashMap<>();
    /**
     * Maps each voter's UUID to a candidate's UUID, with one entry per voter.
     */
    private static final Map<UUID, UUID> VOTES = new HashMap<>();
    /**
     * Keyed by the lower-cased, sanitised name. The Party value keeps the name as typed.
     */
    private static final Map<String, Party> PARTIES = new LinkedHashMap<>();

    private CampaignState() {
    }

    public static void track(ServerPlayer player) {
        PLAYER_NAMES.put(player.getUUID(), player.getName().getString());
    }

    public static CampaignPersona persona(ServerPlayer player) {
        track(player);
        return PERSONAS.getOrDefault(player.getUUID(), CampaignPersona.CITIZEN);
    }

    /**
     * Switching to citizen or moderator removes every vote cast for this player, so they drop out
     * of the results. Votes this player cast for others stay.
     */
    public static CampaignPersona setPersona(ServerPlayer player, CampaignPersona persona) {
        track(player);
        PERSONAS.put(player.getUUID(), persona);
        if (!persona.isCandidate()) {
            VOTES.entrySet().removeIf(entry -> entry.getValue().equals(player.getUUID()));
        }
        return persona;
    }

    /**
     * A membership whose party key is no longer in PARTIES gives an empty result.
     */
    public static Optional<Party> party(ServerPlayer player) {
        track(player);
        String partyKey = PLAYER_PARTIES.get(player.getUUID());
        return partyKey == null ? Optional.empty() : Optional.ofNullable(PARTIES.get(partyKey));
    }

    /**
     * The name must be 2-24 characters after whitespace is collapsed. Duplicates are checked
     * case-insensitively, so "Red Team" blocks "red team". The creator becomes leader, and leaves
     * their previous party first, as /rp party leave does.
     */
    public static Party createParty(ServerPlayer leader, String rawName) {
        track(leader);
        String displayName = sanitizePartyName(rawName);
        String key = partyKey(displayName);
        // Sanitising and this check both run before any state changes, so a rejected name leaves
        // the player's current party as it was.
        if (PARTIES.containsKey(key)) {
            throw new IllegalArgumentException("That party already exists.");
        }

        Party party = new Party(key, displayName, leader.getUUID(), leader.getName().getString());
        PARTIES.put(key, party);
        // Runs after the new party is stored but before the leader is added to it, so this only
        // affects the old party. If the leader was the old party's only member, that party is
        // deleted here.
        leaveParty(leader);
        PLAYER_PARTIES.put(leader.getUUID(), key);
        return party;
    }

    /**
     * Finds the party by name, ignoring case, and replaces any membership the player already had.
     * Another party is left first, as /rp party leave does.
     */
    public static Party joinParty(ServerPlayer player, String rawName) {
        track(player);
        Party party = getParty(rawName).orElseThrow(() -> new IllegalArgumentException("That party does not exist."));
        // Leaving is skipped when the player is already in this party, so a leader who rejoins
        // keeps the lead. The remove and put below still move the player to the end of the join
        // order.
        if (!party.key().equals(PLAYER_PARTIES.get(player.getUUID()))) {
            leaveParty(player);
        }
        PLAYER_PARTIES.remove(player.getUUID());
        PLAYER_PARTIES.put(player.getUUID(), party.key());
        return party;
    }

    public static Optional<Party> leaveParty(ServerPlayer player) {
        track(player);
        // The removal returns the old key. A player with no party gets an empty result, and
        // nothing else changes.
        String removed = PLAYER_PARTIES.remove(player.getUUID());
        if (removed == null) {
            return Optional.empty();
        }

        Party party = PARTIES.get(removed);
        if (party != null && party.leaderId().equals(player.getUUID())) {
            // Runs after the removal, so the leaving leader is not a candidate for successor. The
            // successor is the earliest remaining member to join. With no members left, the party
            // is deleted.
            Optional<Map.Entry<UUID, String>> nextMember = membersOf(party.key()).entrySet().stream().findFirst();
            if (nextMember.isPresent()) {
                Map.Entry<UUID, String> entry = nextMember.get();
                PARTIES.put(party.key(), party.withLeader(entry.getKey(), entry.getValue()));
            } else {
                PARTIES.remove(party.key());
            }
        }
        // Returns the party record from before any leader change, so its leader fields can still
        // name the player who left.
        return Optional.ofNullable(party);
    }

    /**
     * Throws IllegalArgumentException for names outside 2-24 characters, because the lookup key
     * goes through sanitizePartyName.
     */
    public static Optional<Party> getParty(String rawName) {
        return Optional.ofNullable(PARTIES.get(partyKey(rawName)));
    }

    public static Collection<Party> parties() {
        return PARTIES.values();
    }

    public static int memberCount(Party party) {
        return membersOf(party.key()).size();
    }

    /**
     * Scans every membership and returns members in join order, which leaveParty relies on to pick
     * a successor.
     */
    public static Map<UUID, String> membersOf(String partyKey) {
        Map<UUID, String> members = new LinkedHashMap<>();
        PLAYER_PARTIES.forEach((playerId, memberPartyKey) -> {
            if (partyKey.equals(memberPartyKey)) {
                members.put(playerId, PLAYER_NAMES.getOrDefault(playerId, playerId.toString()));
            }
        });
        return members;
    }

    /**
     * Neither failure case changes any vote. put returns the voter's earlier choice, and that
     * choice picks the message: voting again for the same player reports that the vote stays.
     */
    public static VoteResult vote(ServerPlayer voter, ServerPlayer candidate) {
        track(voter);
        track(candidate);
        if (voter.getUUID().equals(candidate.getUUID())) {
            return VoteResult.failure("You cannot vote for yourself. This democracy has at least one rule.");
        }

        CampaignPersona persona = persona(candidate);
        if (!persona.isCandidate()) {
            return VoteResult.failure(candidate.getName().getString() + " needs to become a candidate first.");
        }

        UUID previous = VOTES.put(voter.getUUID(), candidate.getUUID());
        if (candidate.getUUID().equals(previous)) {
            return VoteResult.success("Your vote stays with " + candidate.getName().getString() + ".");
        }
        return VoteResult.success("Vote cast for " + candidate.getName().getString() + ".");
    }

    /**
     * Counts votes per candidate on each call. For example, if A and B vote for X and C votes for
     * Y, the rows are X with 2 and then Y with 1. Candidates tied on votes are ordered by name,
     * and candidates with no votes are absent.
     */
    public static List<ResultRow> results() {
        Map<UUID, Integer> counts = new HashMap<>();
        VOTES.values().forEach(candidateId -> counts.merge(candidateId, 1, Integer::sum));

        List<ResultRow> rows = new ArrayList<>();
        counts.forEach((candidateId, count) -> rows.add(new ResultRow(candidateId, PLAYER_NAMES.getOrDefault(candidateId, candidateId.toString()), count)));
        rows.sort(Comparator.comparingInt(ResultRow::votes).reversed().thenComparing(ResultRow::name));
        return rows;
    }

    public static int totalVotes() {
        return VOTES.size();
    }

    /**
     * Clears personas, memberships, votes and parties, while recorded names stay.
     */
    public static void reset() {
        PERSONAS.clear();
        PLAYER_PARTIES.clear();
        VOTES.clear();
        PARTIES.clear();
    }

    /**
     * Trims the name and collapses runs of whitespace to one space before checking the length, so
     * "  Red   Team " becomes "Red Team", 8 characters. A null name throws NullPointerException at
     * trim.
     */
    public static String sanitizePartyName(String rawName) {
        String name = rawName.trim().replaceAll("\\s+", " ");
        if (name.length() < 2 || name.length() > 24) {
            throw new IllegalArgumentException("Party names must be 2-24 characters.");
        }
        return name;
    }

    private static String partyKey(String rawName) {
        return sanitizePartyName(rawName).toLowerCase(Locale.ROOT);
    }

    /**
     * A record cannot be changed in place, so a leader change builds a new instance with
     * withLeader and stores it under the same key.
     */
    public record Party(String key, String displayName, UUID leaderId, String leaderName) {
        public Party withLeader(UUID newLeaderId, String newLeaderName) {
            return new Party(key, displayName, newLeaderId, newLeaderName);
        }
    }

    public record ResultRow(UUID candidateId, String name, int votes) {
    }

    public record VoteResult(boolean success, String message) {
        public static VoteResult success(String message) {
            return new VoteResult(true, message);
        }

        public static VoteResult failure(String message) {
            return new VoteResult(false, message);
        }
    }
}
