// Stand-in for Minecraft's crash report category.
package net.minecraft;

public class CrashReportCategory {
    final String name;
    StackTraceElement[] stackTrace;

    public CrashReportCategory(String name) { this.name = name; fillInStackTrace(); }
    /**
     * Keeps every frame, unlike Minecraft's, which takes a count of frames to trim.
     */
    public void fillInStackTrace() { stackTrace = Thread.currentThread().getStackTrace(); }
}
