// UMP singleton component
package com.google.android.gms.internal.consent_sdk;

public class c_2 {
    private static c_2 one;
    public final d7_2 h = new d7_2();

    public static synchronized c_2 c(android.content.Context c) { return one != null ? one : (one = new c_2()); }
}
