// Stand-in for AppCompatDelegate
package h;

import android.app.*;

public class a0_2 {
    public Object D;
    public z4.a_2 I;
    public android.view.MenuInflater J;
    public CharSequence K;
    public final WindowCallback G;
    public a0_2(Activity a) {
        D = a;
        K = a.getTitle();
        G = new WindowCallback(a);
    }
    public void B() {
        ActionBar bar = ((Activity) D).getActionBar();
        if (I == null && bar != null) I = new l0_2(bar);
    }
    public void b() { ((Activity) D).invalidateOptionsMenu(); }
}
