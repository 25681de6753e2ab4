/*
 * WorkManager background task that reads the AutoOnWifi flag from the private "sharedpref"
 * preferences and, when it is set, looks up the Wi-Fi connection state before reporting success.
 */
package vr.development.abstractwallpapers.hd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWork extends Worker {

    /**
     * Kept from the constructor so doWork can reach preferences and system services.
     */
    public final Context context;

    public MyWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
    }

    @Override
    public final Result doWork() {

        // A missing key defaults to false, so this branch runs only after AutoOnWifi has been
        // stored as true.
        if (context.getSharedPreferences("sharedpref",Context.MODE_PRIVATE).getBoolean("AutoOnWifi",false)) {
            NetworkInfo wifi = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // The Wi-Fi state is read but does not affect the result
            boolean isWifiConn = wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;

        }
        // Success tells WorkManager this run is finished and must not be retried.
        return Result.success();
    }
}
