/*
 * Turns a client crash into an in-game crash screen instead of an exit. Reports from run go
 * straight to crash without the emergency save. crash then pauses the game, leaves the world if a
 * delayed crash is pending, shows CrashScreen and cancels before the exit hook, and MainMixin's
 * loop resumes run. The memory reserve is refilled after each emergency save.
 */
package garmetec.simple_crash_menu.mixin;

import garmetec.simple_crash_menu.CrashScreen;

import java.io.File;
import java.util.function.Supplier;

import net.minecraft.CrashReport;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.MemoryReserve;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow
    volatile private boolean pause;

    @Shadow
    static Minecraft instance;

    /**
     * Every crash call sees a null Minecraft parameter from its first line on.
     */
    @ModifyVariable(method = "crash",at = @At("HEAD"),argsOnly = true)
    private static Minecraft crash(Minecraft 游戏) {
        return null;
    }

    @Inject(method = "crash",at = @At(value = "INVOKE",target = "Lnet/neoforged/neoforge/server/ServerLifecycleHooks;handleExit(I)V",remap = false),cancellable = true)
    private static void crash(Minecraft 游戏, File 文件, CrashReport 崩溃报告, CallbackInfo 信息) {
        ((MinecraftMixin)(Object)instance).pause = true;
        // Read and then cleared, so a pending delayed crash is shown only once.
        var 延迟崩溃 = ((MinecraftMixin)(Object)instance).delayedCrash;
        ((MinecraftMixin)(Object)instance).delayedCrash = null;
        // An open CrashScreen is kept unless a delayed crash is pending.
        if(instance.screen == null||instance.screen.getClass() != CrashScreen.class||延迟崩溃 != null) {
            // Only a delayed crash leaves the world; a direct crash keeps the level loaded.
            if(延迟崩溃 != null&&instance.level != null) {
                instance.level.disconnect(ClientLevel.DEFAULT_QUIT_MESSAGE);
                if(instance.isLocalServer())
                    instance.disconnectWithSavingScreen();
                else
                    instance.disconnectWithProgressScreen();
            }
            instance.setScreen(new CrashScreen(延迟崩溃 == null ? 崩溃报告 : 延迟崩溃.get()));
        }
        // Cancelling skips the exit hook and the rest of crash, so the process keeps running.
        信息.cancel();
    }

    @Shadow private Supplier<CrashReport> delayedCrash;

    @Inject(method = "emergencySave",at = @At("RETURN"))
    private void emergencySave(CallbackInfo 信息) {
        MemoryReserve.allocate();
    }

    /**
     * Skips the emergency save; the report is filled and handed straight to crash.
     */
    @Redirect(method = "run",at = @At(value = "INVOKE",target = "Lnet/minecraft/client/Minecraft;emergencySaveAndCrash(Lnet/minecraft/CrashReport;)V"))
    private void emergencySaveAndCrash(Minecraft 游戏, CrashReport 报告) {
        Minecraft.crash(null,游戏.gameDirectory,游戏.fillReport(报告));
    }
}
