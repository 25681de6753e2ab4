// Stand-in for NavigationView's item-selected listener
package p7;

public interface d_2 {
    boolean onNavigationItemSelected(android.view.MenuItem item);
}
