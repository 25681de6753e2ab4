/*
 * Launches the main screen at a fixed 411 by 840dp xhdpi size and waits for wallpapers to arrive
 * and the first image to be drawn. It then prints the title, drawer items and per-page counts, and
 * saves a render of the whole window as a PNG.
 */
package vr.development.abstractwallpapers.hd;

import android.graphics.*;
import android.view.View;
import android.widget.*;

import core.PagerAdapter;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.Config;

// The README's start: prints the main screen, draws target/start.png
@Config(qualifiers = "w411dp-h840dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The launch intent resolves the launcher activity from the manifest, as a home-screen tap
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("vr.development.abstractwallpapers.hd")).setup().get();
        PagerAdapter.Page[] pages = pages(main);
        waitFor(() -> pages[1].items.size() > 0 && ((ImageView) find(pages[0].getView(), v -> v instanceof ImageView)).getDrawable() != null);
        System.out.println("Title: " + main.titleView.getText());
        for (int i = 0; i < main.navigationView.getChildCount(); i++) {
            System.out.println("Drawer item: " + ((TextView) main.navigationView.getChildAt(i)).getText());
        }
        for (int i = 0; i < pages.length; i++) {
            System.out.println("Page " + PagerAdapter.ORDERS[i] + ": " + pages[i].items.size() + " wallpapers");
        }
        View screen = main.getWindow().getDecorView();
        // At xhdpi, with density 2, the window is 822 by 1680 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/start.png");
    }
}
