/*
 * Cleans the exception's trace as each crash report is built and records which thread built it.
 */
package garmetec.simple_crash_menu.mixin;

import garmetec.simple_crash_menu.SimpleCrashMenu;

import net.minecraft.CrashReport;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(CrashReport.class)
public class CrashReportMixin {
    /**
     * Runs at the start of the constructor on the Throwable argument. The trace is rewritten on
     * that same object, which is then passed on.
     */
    @ModifyVariable(method = "<init>",at = @At("HEAD"),argsOnly = true)
    private static Throwable init(Throwable 异常) {
        异常.setStackTrace(SimpleCrashMenu.移除堆栈(异常.getStackTrace()));
        return 异常;
    }

    @Unique
    final String SCM$线程 = Thread.currentThread().getName();

    /**
     * Returns the name of the thread that constructed the report, in place of the default text.
     */
    @Override
    public String toString() {
        return SCM$线程;
    }
}
