// UMP request parameters
package p2;

public class i {
    public com.google.android.gms.internal.consent_sdk.a3_2 consentInformation;
}
