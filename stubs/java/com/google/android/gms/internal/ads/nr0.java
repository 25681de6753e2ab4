// Stand-in for SupportSQLiteOpenHelper.Configuration (x: name, y: callback).
package com.google.android.gms.internal.ads;
public class nr0 {
    public final Object x, y;
    public nr0(Object x, Object y) { this.x = x; this.y = y; }
}
