// Stand-in for Minecraft's memory reserve.
package net.minecraft.util;

public class MemoryReserve {
    public static byte[] reserve;

    public static void allocate() { reserve = new byte[10485760]; }
    public static void release() { reserve = new byte[0]; }
}
