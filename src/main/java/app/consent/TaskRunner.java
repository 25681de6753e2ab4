/*
 * Packs many small jobs into one Runnable: kind picks a branch in run, and first and second carry
 * that branch's inputs, cast to whatever it expects. Branches cover serial-executor handoff,
 * one-shot and lazy providers, thread setup, callable-to-future bridging, listener notification
 * and the image viewer's load, set and share steps. The share steps chain through new TaskRunners:
 * 12 checks a loaded bitmap and hands it to 13 in the background. Then 13 writes a PNG and posts
 * 14 to the main handler, and 14 starts the share.
 */
package app.consent;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.iq;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;
import vr.development.abstractwallpapers.hd.ImageViewer.ShareImageTask;
import vr.development.abstractwallpapers.hd.ImageViewer.ViewerCallback;
import vr.development.abstractwallpapers.hd.ImageViewer.ViewerTask;

// Runnable whose work is selected by kind, using the two captured values
public final class TaskRunner implements Runnable {

    /**
     * Any value without its own case falls to the default branch, which notifies constraint
     * listeners.
     */
    public final int kind;
    /**
     * Their types differ per kind, and kind 3 reads only second.
     */
    public final Object first, second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Some branches break and others return. Nothing follows the switch, so both end the run the
     * same way.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 17:
            {
                Runnable runnable = (Runnable) this.first;
                executors.SerialExecutor serialExecutor = (executors.SerialExecutor) this.second;
                // The finally block makes the serial executor move on to its next task even when
                // the runnable throws, so one failing task does not stop the queue.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            break;
            case 4:
            {
                components.OptionalProvider provider = (components.OptionalProvider) this.first;
                providers.Provider newDelegate = (providers.Provider) this.second;

                // A delegate may be installed only once. A second call finds delegate no longer
                // EMPTY and throws.
                if (provider.delegate != components.OptionalProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                inject.DeferredHandler handler;

                // The handler swap and delegate assignment happen together under the provider's
                // lock. The handler is then invoked outside the lock with the new delegate.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = newDelegate;
                }

                handler.handle(newDelegate);
            }
            return;
            case 5:
            {
                components.LazySet lazySet = (components.LazySet) this.first;
                providers.Provider provider = (providers.Provider) this.second;

                // Until actualSet exists, providers are queued. Once it does, the provider is
                // resolved at once and its value added. The lock makes the check and the add one
                // step.
                synchronized (lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.actualSet.add(provider.get());
                    }
                }
            }
            return;
            case 9:
                iq holder = (iq) first;
                ((tasks.WorkLauncher) holder.c).stopWork((processing.WorkToken) second, 3);
                return;
            case 16:
            {
                ViewerCallback viewerCallback = (ViewerCallback) this.first;
                Dialog progressDialog = (Dialog) this.second;
                ImageViewerDialog viewer = viewerCallback.viewer;
                // The wallpaper is applied only while the viewer is active, but current is cleared
                // and the viewer closed either way.
                if (viewer.isActive()) {
                    viewer.applyWallpaper(viewer.wallpaper.url, viewer.selectedTarget, progressDialog);
                }
                ImageViewerDialog.current = null;
                viewer.closeViewer();
            }
            return;
            case 13:
                ImageViewerDialog imageViewerDialog1 = (ImageViewerDialog) this.first;
                Bitmap bitmap1 = (Bitmap) this.second;

                // Compresses the bitmap at quality 100 into a PNG in the host's external cache
                // directory, named with the current time in milliseconds. It then builds a share
                // intent and posts kind 14 with it to the main handler.
                try {
                    // Create temporary file
                    File file = new File(imageViewerDialog1.hostContext.getExternalCacheDir(), "wallpaper_share_" + System.currentTimeMillis() + ".png");

                    // try-with-resources closes the stream before a URI is made for the file.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }

                    // Get secure URI
                    Uri uri = FileProvider.d(imageViewerDialog1.getContext(), file);

                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND)
                            .setType("image/png")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    imageViewerDialog1.mainHandler.post(new TaskRunner(14, imageViewerDialog1, shareIntent));
                } catch (Exception e) {
                    // Any Exception, from opening the file to getting the URI, posts viewer task 4
                    // instead of a share.
                    imageViewerDialog1.mainHandler.post(new ViewerTask(imageViewerDialog1, 4));
                }
                return;
            case 0:
                final LifecycleActivity host = (fragment.FragmentHostActivity) first;
                final BackDispatcher dispatcher = (BackDispatcher) second;

                host.lifecycleRegistry.addObserver(new BackInvokerObserver(dispatcher, host));
            return;
            case 1:
                fonts.FontCallback fontCallback = (fonts.FontCallback) this.first;
                Typeface typeface = (Typeface) this.second;

                fontCallback.onFontRetrieved(typeface);
                break;
            // Same as kind 17, but the executor is in first and the command in second.
            case 2:
                final executors.SerialExecutor executor = (executors.SerialExecutor) this.first;
                final Runnable command = (Runnable) this.second;

                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            case 6:
                final threads.PriorityThreadFactory threadFactory = (threads.PriorityThreadFactory) this.first;

                Runnable callback1 = (Runnable) this.second;
                // Priority and any StrictMode policy are applied to the current thread before the
                // runnable starts, so they hold while it runs.
                Process.setThreadPriority(threadFactory.priority);
                // Apply the factory's StrictMode policy, if it has one
                if (threadFactory.threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadFactory.threadPolicy);
                }
                callback1.run();
            break;
            case 10:
                final lambdas.CapturedValues onImageDownloaded = (lambdas.CapturedValues) this.first;
                final Bitmap wallpaper = (Bitmap) this.second;

                final ImageViewerDialog imageViewerDialog = (ImageViewerDialog) onImageDownloaded.first;
                final ImageView imageView = (ImageView) onImageDownloaded.second;
                final Dialog dialog = (Dialog) onImageDownloaded.third;

                // Nothing to update once the viewer is no longer active
                if (!imageViewerDialog.isActive()) {
                    return;
                }

                // A null bitmap means the download failed.
                if (wallpaper != null) {
                    imageViewerDialog.bitmap = wallpaper; // Keep the loaded bitmap
                    imageView.setImageBitmap(wallpaper);
                } else {
                    Toast.makeText(imageViewerDialog.hostContext, "Failed to load image.", Toast.LENGTH_SHORT).show();
                    dialog.dismiss(); // Close the waiting dialog
                }
                break;
            case 11:
                ImageViewerDialog imageViewerDialog2 = (ImageViewerDialog) this.first;
                Dialog dialog1 = (Dialog) this.second;

                // The progress dialog is dismissed only if it is showing and the viewer is active.
                // On success, viewer task 1 is posted to the main looper after 2000 ms.
                if (dialog1.isShowing() && imageViewerDialog2.isActive()) {
                    dialog1.dismiss();
                }

                if (imageViewerDialog2.isActive()) {
                    Toast.makeText(imageViewerDialog2.hostContext, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewerTask(imageViewerDialog2, 1), 2000);
                }
                break;
            case 7:
                final Callable callable = (Callable) this.first;
                final tasks.ListenableTask task = (tasks.ListenableTask) this.second;

                final futures.ResolvableFuture future = task.future;
                // The callable's result, or any Exception it throws, goes into the task's future.
                // Throwables that are not Exceptions are not caught and escape run.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                break;
            case 14:
                ImageViewerDialog sharingViewer = (ImageViewerDialog) this.first;
                Intent intent = (Intent) this.second;

                ImageViewerDialog.startShare(sharingViewer, intent);
                break;
            case 12:
                MultiCallback multiCallback = (MultiCallback) this.first;
                final Bitmap loadedBitmap = (Bitmap) this.second;

                ImageViewerDialog imageViewerDialog3 = (ImageViewerDialog) multiCallback.target;
                Handler handler = imageViewerDialog3.mainHandler;

                // An inactive viewer gets task 2 and a null bitmap gets task 3, both posted to the
                // main handler. Only an active viewer with a bitmap goes on to the background
                // save.
                if (!imageViewerDialog3.isActive()) {
                    handler.post(new ViewerTask(imageViewerDialog3, 2));
                    return;
                }
                if (loadedBitmap == null) {
                    handler.post(new ViewerTask(imageViewerDialog3, 3));
                    return;
                }
                // Save the bitmap for sharing in the background
                imageViewerDialog3.runInBackground(new TaskRunner(13, imageViewerDialog3, loadedBitmap));
                break;
            case 15:
            {
                ImageViewerDialog viewer = (ImageViewerDialog) this.first;
                String url = (String) this.second;
                // A new MultiCallback of kind 10 wrapping the viewer is passed, with the URL, to
                // the ShareImageTask run in the background.
                MultiCallback callback = new MultiCallback(10, viewer);
                viewer.runInBackground(new ShareImageTask(viewer, url, callback, 5));
            }
            return;
            case 8:
                final processing.Processor processor = (processing.Processor) this.first;
                final model.WorkId workId = (model.WorkId) this.second;

                // Each listener is told the work id with false while processor.lock is held. The
                // size is read once, before the loop.
                synchronized (processor.lock) {
                    List<processing.ExecutionListener> listeners = processor.listeners;

                    final int count = listeners.size();
                    for (int i = 0; i < count; i++) {
                        listeners.get(i).onExecuted(workId, false);
                    }
                }
                break;
            case 3:
                final Runnable runnable = (Runnable) this.second;

                // Lowering priority is best effort: any Throwable from setThreadPriority is
                // swallowed, so the runnable still runs.
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable t) {
                    // ignored
                }
                runnable.run();
                return;
            // Each listener gets the tracker's currentState as read at the moment of its own call.
            default:
            {
                List<constraints.ConstraintListener> constraintListeners = (List) this.first;
                trackers.ConstraintTracker tracker = (trackers.ConstraintTracker) this.second;
                for (constraints.ConstraintListener listener : constraintListeners) {
                    listener.onConstraintChanged(tracker.currentState);
                }
            }
        }
    }
}
