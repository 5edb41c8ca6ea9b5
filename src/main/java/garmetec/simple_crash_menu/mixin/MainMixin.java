/*
 * Replaces Main's single Minecraft.run() call with a loop that restarts the game loop while the
 * game still reports running, clearing the model-view stack before each pass.
 */
package garmetec.simple_crash_menu.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Main.class)
public class MainMixin {
    /**
     * The name's ending is what SimpleCrashMenu matches to strip this frame, so renaming it leaves
     * the frame in traces.
     */
    @Redirect(method = "main",at = @At(value = "INVOKE",target = "Lnet/minecraft/client/Minecraft;run()V"))
    private static void SCM$运行(Minecraft 游戏) {
        while(游戏.isRunning()) {
            RenderSystem.getModelViewStack().clear();
            游戏.run();
        }
    }
}
