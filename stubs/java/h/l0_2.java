// Stand-in for AppCompat WindowDecorActionBar
package h;

public class l0_2 extends z4.a_2 {
    final android.app.ActionBar bar;
    public l0_2(android.app.ActionBar bar) { this.bar = bar; }
    public void C() { bar.hide(); }
}
