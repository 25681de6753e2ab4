// MultiDex (records installs, loads no dex)
package l1;

import java.io.File;

public class a_2 {
    public static final java.util.HashSet<File> a = new java.util.HashSet<>();
    // ART (2.x) and this host JVM load every class path entry themselves; Dalvik 1.x does not
    public static final boolean b = !System.getProperty("java.vm.version", "1.").startsWith("1.");

    public static void b(android.content.Context c, File apk, File dataDir) { synchronized (a) { a.add(apk); } }
}
