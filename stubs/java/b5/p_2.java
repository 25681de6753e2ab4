// Mobile Ads RequestConfiguration
package b5;

public class p_2 {
    public final java.util.List<String> testDeviceIds;
    public p_2(java.util.List<String> ids) { testDeviceIds = ids; }
}
