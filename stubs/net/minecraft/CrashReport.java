// Stand-in for Minecraft's crash report.
package net.minecraft;

import java.util.*;

public class CrashReport {
    final String title;
    final Throwable exception;
    final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String title,Throwable exception) { this.title = title; this.exception = exception; }
    public String getTitle() { return title; }
    public Throwable getException() { return exception; }
    /**
     * Returns nothing here, unlike Minecraft's addCategory, which returns the new category.
     */
    public void addCategory(String name) { categories.add(new CrashReportCategory(name)); }

    public void print() {
        System.out.println("---- " + title + " ----");
        exception.printStackTrace(System.out);
        for(var category : categories) {
            System.out.println("-- " + category.name + " --");
            for(var frame : category.stackTrace) System.out.println("\tat " + frame);
        }
    }
}
