// Stand-in for a WorkLauncher holder.
package com.google.android.gms.internal.ads;
public class iq {
    public Object c;
    public iq(Object c) { this.c = c; }
}
