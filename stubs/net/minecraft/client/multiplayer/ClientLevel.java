// Stand-in for Minecraft's client world.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ClientLevel {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.literal("Quitting");

    /**
     * Only prints the reason; Minecraft closes the server connection.
     */
    public void disconnect(Component reason) { System.out.println(reason.text()); }
}
