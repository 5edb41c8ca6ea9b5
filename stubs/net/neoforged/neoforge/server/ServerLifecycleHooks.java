// Stand-in for NeoForge's server lifecycle hooks.
package net.neoforged.neoforge.server;

public class ServerLifecycleHooks {
    public static void handleExit(int code) { System.exit(code); }
}
