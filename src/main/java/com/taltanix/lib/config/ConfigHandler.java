package com.taltanix.lib.config;

import com.taltanix.lib.Core;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;

/**
 * Starts the SDK for the channel before the game activity opens.
 */
public class ConfigHandler {

    private ConfigHandler() {
    }

    private static final class ConfigHandlerHolder {
        private static final ConfigHandler configHandler = new ConfigHandler();
    }

    public static ConfigHandler getInstance() {
        return ConfigHandlerHolder.configHandler;
    }

    /**
     * Hands Core's application to the plugin, where the channel sets its SDK up.
     */
    public void initSdk() {
        TaltanixSdkPlugin.getInstance().initApplication(Core.getInstance().getApplication());
    }
}
