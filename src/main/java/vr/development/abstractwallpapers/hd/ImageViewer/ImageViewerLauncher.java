/*
 * Shows the image URLs in a full-screen Dialog that holds a ViewPager with the overlay view on
 * top, and acts as the pager's adapter itself. Callers set overlayView, which must be an
 * ImageViewerDialog, along with startPosition, the page listener and the dismiss listener before
 * calling show. Each page is an ImageView whose bitmap is fetched on a background thread. The
 * bitmap is then handed, with the viewer and the dialog, to a TaskRunner on the main thread.
 */
package vr.development.abstractwallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.content.*;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.*;
import android.widget.*;

import androidx.viewpager.widget.*;

import app.consent.TaskRunner;

import java.util.List;

import lambdas.CapturedValues;

public final class ImageViewerLauncher extends PagerAdapter {

    public final Context context;
    public final List<String> urls;
    public View overlayView;
    public int startPosition;
    public ViewPager.OnPageChangeListener imageChangeListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean swipeToDismiss = true;
    public Dialog dialog;

    public ImageViewerLauncher(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void show() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        root.addView(pager);
        // The overlay is added after the pager, so it is drawn above the images.
        root.addView(overlayView);
        pager.setAdapter(this);
        pager.setCurrentItem(startPosition);
        pager.addOnPageChangeListener(imageChangeListener);
        dialog.setContentView(root);
        dialog.setOnDismissListener(dismissListener);
        // Publishes the overlay globally and gives it the dialog, so closeViewer can dismiss it.
        ImageViewerDialog.current = (ImageViewerDialog) overlayView;
        ImageViewerDialog.current.viewerDialog = dialog;
        dialog.show();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        container.addView(imageView);
        ImageViewerDialog viewer = (ImageViewerDialog) overlayView;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // position and imageView are captured, so a fetch that finishes after its page is
        // destroyed is still handed that removed ImageView.
        viewer.runInBackground(() -> {
            Bitmap bitmap = x3.a_2.fetch(urls.get(position), metrics.widthPixels, metrics.heightPixels);
            viewer.mainHandler.post(new TaskRunner(10, new CapturedValues(viewer, imageView, dialog), bitmap));
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
