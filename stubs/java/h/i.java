// Stand-in for AppCompatActivity
package h;

public class i extends android.app.Activity {
    a0_2 delegate;
    public a0_2 k() {
        if (delegate == null) delegate = new a0_2(this);
        return delegate;
    }
    public android.app.FragmentManager l() { return getFragmentManager(); }
}
