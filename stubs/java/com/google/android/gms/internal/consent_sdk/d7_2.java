// UMP consent info holder
package com.google.android.gms.internal.consent_sdk;

public class d7_2 {
    private final a3_2 a = new a3_2();
    public a3_2 c() { return a; }
}
