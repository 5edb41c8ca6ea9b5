// Stand-in for Minecraft's reported exception.
package net.minecraft;

public class ReportedException extends RuntimeException {
    final CrashReport report;

    /**
     * The message here is the cause's text, whereas Minecraft's reports the crash title.
     */
    public ReportedException(CrashReport report) { super(report.getException()); this.report = report; }
    public CrashReport getReport() { return report; }
}
