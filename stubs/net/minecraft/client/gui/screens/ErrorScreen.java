// Stand-in for Minecraft's error screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/**
 * Plain class, unlike Minecraft's Screen subclass; nothing is drawn.
 */
public class ErrorScreen {
    private final Component title,message;

    public ErrorScreen(Component title,Component message) { this.title = title; this.message = message; }
    public String toString() { return title.text() + "\n" + message.text(); }
}
