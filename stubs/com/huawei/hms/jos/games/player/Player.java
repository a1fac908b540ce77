// Stand-in of HMS games: a player, signed with the time it was fetched.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Every player of this stand-in is at level 1. */
    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return signTs;
    }

    /** A hash of the player id and the time stamp. */
    public String getPlayerSign() {
        return Integer.toHexString((playerId + signTs).hashCode());
    }
}
