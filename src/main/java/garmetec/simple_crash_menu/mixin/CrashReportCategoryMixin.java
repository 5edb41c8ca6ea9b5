/*
 * Filters the thread stack captured when a crash report category fills its trace, removing the
 * MainMixin loop frame before it is stored.
 */
package garmetec.simple_crash_menu.mixin;

import garmetec.simple_crash_menu.SimpleCrashMenu;

import net.minecraft.CrashReportCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CrashReportCategory.class)
public class CrashReportCategoryMixin {
    @Redirect(method = "fillInStackTrace",at = @At(value = "INVOKE",target = "Ljava/lang/Thread;getStackTrace()[Ljava/lang/StackTraceElement;"))
    private StackTraceElement[] getStackTrace(Thread 线程) {
        return SimpleCrashMenu.移除堆栈(线程.getStackTrace());
    }
}
