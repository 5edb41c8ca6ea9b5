/*
 * Makes a ReportedException give its cause's stack trace as its own, so printed traces point to
 * the wrapped failure.
 */
package garmetec.simple_crash_menu.mixin;

import net.minecraft.ReportedException;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ReportedException.class)
public class ReportedExceptionMixin extends RuntimeException {
    @Override
    public StackTraceElement[] getStackTrace() {
        return getCause().getStackTrace();
    }
}
