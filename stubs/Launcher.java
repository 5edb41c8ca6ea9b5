// Stand-in for NeoForge's loader, and Mixin's services: applies the mixin config neoforge.mods.toml names.
import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider,IGlobalPropertyService {
    static ClassLoader loader = Launcher.class.getClassLoader();
    static Map<IPropertyKey,Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        var environment = MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        var mods = new String(loader.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
        Mixins.addConfiguration(mods.replaceAll("(?s).*config=\"(.+?)\".*","$1"));
        var transformer = ((Launcher)MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        new ClassLoader(null) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                try { var code = transformer.transformClass(environment,name,bytes(name)); return defineClass(name,code,0,code.length); }
                catch(Exception e) { throw new ClassNotFoundException(name,e); }
            }
        }.loadClass("net.minecraft.client.main.Main").getMethod("main",String[].class).invoke(null,(Object)args);
    }

    static byte[] bytes(String name) throws IOException { return loader.getResourceAsStream(name.replace('.','/') + ".class").readAllBytes(); }

    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }
    // Configs are filed under DEFAULT.
    public void wire(Phase phase,IConsumer<Phase> slot) { slot.accept(Phase.DEFAULT); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name,true,0); }
    public ClassNode getClassNode(String name,boolean transform) throws IOException { return getClassNode(name,transform,0); }
    /**
     * The transform argument is ignored, so the node always comes from the untransformed class
     * file, whereas Mixin's bundled services run the platform's other transformers first when it
     * is true.
     */
    public ClassNode getClassNode(String name,boolean transform,int flags) throws IOException { var node = new ClassNode(); new ClassReader(bytes(name)).accept(node,flags); return node; }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public <T> T getProperty(IPropertyKey key) { return (T)properties.get(key); }
    public void setProperty(IPropertyKey key,Object value) { properties.put(key,value); }
    public <T> T getProperty(IPropertyKey key,T value) { return (T)properties.getOrDefault(key,value); }
    public String getPropertyString(IPropertyKey key,String value) { return getProperty(key,value); }
}
