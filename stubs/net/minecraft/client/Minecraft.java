// Stand-in for Minecraft's client: a console game, a frame a line of input.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import java.io.File;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.*;
import net.minecraft.client.gui.screens.ErrorScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.MemoryReserve;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.joml.Matrix4fStack;

public class Minecraft {
    static Minecraft instance;
    volatile private boolean pause;
    private Supplier<CrashReport> delayedCrash;
    public ErrorScreen screen;
    public ClientLevel level;
    public final File gameDirectory = new File(".");
    private boolean running = true,localServer;
    private Scanner input = new Scanner(System.in);

    public Minecraft() { instance = this; MemoryReserve.allocate(); }

    public void run() {
        try {
            while(running) {
                try { runTick(); } catch(OutOfMemoryError e) { emergencySave(); }
            }
        } catch(ReportedException e) {
            System.out.println(e);
            for(var frame : e.getStackTrace()) System.out.println("\tat " + frame);
            emergencySaveAndCrash(e.getReport());
        }
    }

    private void runTick() {
        if(delayedCrash != null) crash(this,gameDirectory,delayedCrash.get());
        System.out.println(screen == null ? "no screen" : screen);
        var stack = RenderSystem.getModelViewStack();
        System.out.println("world " + (level == null ? "none" : localServer ? "local" : "remote") + (pause ? ", paused" : ", running")
                + ", reserve " + MemoryReserve.reserve.length + ", model-view " + (stack.equals(new Matrix4fStack(16)) ? "clear" : "pushed"));
        var line = input.hasNextLine() ? input.nextLine() : "quit";
        var text = line.substring(line.indexOf(' ') + 1);
        stack.pushMatrix();
        switch(line.split(" ")[0]) {
            case "crash" -> throw new ReportedException(new CrashReport("Unexpected error",new RuntimeException(text)));
            case "esc" -> setScreen(null);
            case "play","join" -> { level = new ClientLevel(); localServer = line.equals("play"); }
            case "delay" -> CompletableFuture.runAsync(() -> delayCrash(new CrashReport("Exception in server tick loop",new RuntimeException(text))),
                    task -> new Thread(task,"Server thread").start()).join();
            case "oom" -> throw new OutOfMemoryError();
            case "quit" -> running = false;
        }
        stack.popMatrix();
    }

    public static void crash(Minecraft minecraft,File gameDirectory,CrashReport report) { report.print(); ServerLifecycleHooks.handleExit(-1); }
    public void emergencySaveAndCrash(CrashReport report) { emergencySave(); crash(this,gameDirectory,fillReport(report)); }
    /**
     * Only frees the reserve here, while Minecraft's also halts a local server and disconnects
     * from the world.
     */
    public void emergencySave() { MemoryReserve.release(); }
    public CrashReport fillReport(CrashReport report) { report.addCategory("System Details"); return report; }
    public boolean isRunning() { return running; }
    public void setScreen(ErrorScreen screen) { this.screen = screen; if(screen == null) pause = false; }
    public boolean isLocalServer() { return localServer; }
    public void disconnectWithSavingScreen() { System.out.println("Saving world"); level = null; }
    public void disconnectWithProgressScreen() { System.out.println("Leaving world"); level = null; }
    /**
     * Stores the report as given, whereas Minecraft's supplier also runs fillReport on it.
     */
    public void delayCrash(CrashReport report) { delayedCrash = () -> report; }
}
