/*
 * Wraps a crash report in an error screen, titled with the report's title and showing the report's
 * string form followed by its exception.
 */
package garmetec.simple_crash_menu;

import net.minecraft.CrashReport;
import net.minecraft.client.gui.screens.ErrorScreen;
import net.minecraft.network.chat.Component;

/**
 * 崩溃界面
 */
public class CrashScreen extends ErrorScreen {
    public CrashScreen(CrashReport 报告) {
        super(Component.literal(报告.getTitle()),Component.literal(报告 + ": " + 报告.getException()));
    }
}
