package com.taltanix.lib.bean;

/**
 * The start page shown over the game's content; the app gives its drawable from its settings.
 */
public class StartPageConfig {
    private final int startPageBgResId;

    public StartPageConfig(int startPageBgResId) {
        this.startPageBgResId = startPageBgResId;
    }

    public int getStartPageBgResId() {
        return startPageBgResId;
    }
}
