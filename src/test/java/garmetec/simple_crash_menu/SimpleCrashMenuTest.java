/*
 * Starts the game once in a child JVM, using the Launcher class on this JVM's class path. It feeds
 * that game a fixed script of console commands on standard input, then closes the input. It keeps
 * all standard output and the exit code in static fields, which every test reads. Each test checks
 * that transcript for the crash screen, the per-frame status line, or the save and leave messages.
 */
package garmetec.simple_crash_menu;

import static org.junit.Assert.*;

import org.junit.*;

public class SimpleCrashMenuTest {
    static String 界面 = "Unexpected error\nmain: java.lang.RuntimeException: boom\nworld none, paused, reserve 10485760, model-view clear\n",输出;
    static int 退出码;

    @BeforeClass
    public static void 玩() throws Exception {
        var 进程 = new ProcessBuilder("java","-cp",System.getProperty("java.class.path"),"Launcher").start();
        进程.getOutputStream().write("crash boom\ncrash again\nesc\noom\nplay\ndelay boom\njoin\ndelay two\nquit\n".getBytes());
        进程.getOutputStream().close();
        输出 = new String(进程.getInputStream().readAllBytes());
        退出码 = 进程.waitFor();
    }

    @Test public void loadsAndQuits() { assertEquals(0,退出码); }
    @Test public void crashShowsCrashScreen() { assertTrue(输出.contains(界面)); }
    /**
     * split reads the screen text as a regex, and its dots also match themselves, so three pieces
     * mean the text appears exactly twice with more output after it.
     */
    @Test public void openCrashScreenIsKept() { assertEquals(3,输出.split(界面).length); }
    @Test public void escapeClosesIt() { assertTrue(输出.contains(界面 + "no screen\n")); }
    @Test public void outOfMemoryRefills() { assertFalse(输出.contains("reserve 0,")); }
    @Test public void noRunLoopFrame() { assertTrue(输出.contains("Main.main(")&&!输出.contains("SCM$")); }
    @Test public void delayedCrashLeavesWorld() { assertTrue(输出.matches("(?s).*Saving world\n.*Server thread: .*boom.*Leaving world\n.*two.*")); }
}
