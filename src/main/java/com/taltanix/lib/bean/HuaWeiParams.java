/*
 * Request body for the Huawei login call. Every field is set once in the constructor and only
 * getters exist, so a built instance never changes.
 */
package com.taltanix.lib.bean;

/**
 * The body of the Huawei login: the signed player data, and whether it binds the account.
 */
public class HuaWeiParams {
    private boolean isBind;
    private String ts;
    private String playerId;
    private String playerLevel;
    /**
     * playerSign is carried as given; nothing here checks it against ts or the player fields.
     */
    private String playerSign;
    private String displayName;

    /**
     * Arguments are stored exactly as passed, with no null or format checks.
     */
    public HuaWeiParams(boolean isBind, String ts, String playerId, String playerLevel, String playerSign, String displayName) {
        this.isBind = isBind;
        this.ts = ts;
        this.playerId = playerId;
        this.playerLevel = playerLevel;
        this.playerSign = playerSign;
        this.displayName = displayName;
    }

    public boolean getIsBind() {
        return isBind;
    }

    public String getTs() {
        return ts;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerLevel() {
        return playerLevel;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public String getDisplayName() {
        return displayName;
    }
}
