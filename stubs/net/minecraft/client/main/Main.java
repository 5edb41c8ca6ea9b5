// Stand-in for Minecraft's entry point.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) { new Minecraft().run(); }
}
