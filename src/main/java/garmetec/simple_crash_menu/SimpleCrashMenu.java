/*
 * Drops the one frame that the MainMixin loop handler adds, so crash traces read as if Main ran
 * the game loop directly.
 */
package garmetec.simple_crash_menu;

import net.minecraft.client.main.Main;
import net.neoforged.fml.common.Mod;

/**
 * 简约崩溃菜单
 */
@Mod("simple_crash_menu")
public class SimpleCrashMenu {
    /**
     * 移除多余堆栈
     * @param 堆栈表 原堆栈表
     * @return 新堆栈表
     */
    public static StackTraceElement[] 移除堆栈(StackTraceElement[] 堆栈表) {
        var 名称 = Main.class.getName();
        for(var 索引 = 0;索引 < 堆栈表.length;++索引){
            if((名称.equals(堆栈表[索引].getClassName()))&&堆栈表[索引].getMethodName().endsWith("SCM$运行")){
                var 新堆栈表 = new StackTraceElement[堆栈表.length - 1];
                System.arraycopy(堆栈表,0,新堆栈表,0,索引);
                // For length 5 matched at 2, frames 0–1 are kept and 3–4 shift to 2–3. Only the
                // first match is dropped, and with no match the input array is returned as is.
                System.arraycopy(堆栈表,索引 + 1,新堆栈表,索引,新堆栈表.length - 索引);
                return 新堆栈表;
            }
        }
        return 堆栈表;
    }
}
