// Stand-in for androidx's FragmentActivity.
package fragment;
public class FragmentHostActivity extends app.consent.LifecycleActivity {}
