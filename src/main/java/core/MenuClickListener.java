/*
 * Maps each settings card and the back button to an action through kind. Kind 0, kind 7 and any
 * unlisted kind open a single-choice dialog with this same object as its listener, so a pick
 * returns to the dialog onClick. That method saves the pick, sets hasResult and, for the theme
 * only, recreates the activity. The other kinds start share, mail or view intents, show the
 * privacy options form or finish with the current hasResult.
 */
package core;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import forms.UserMessagingPlatform;

import vr.development.abstractwallpapers.hd.*;

// The settings cards and the back button. 0 theme, 1 privacy options, 2 back, 3 recommend, 4 rate, 5 feedback,
// 6 privacy policy, 7 grid columns
public final class MenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final HelperActivity activity;
    public final int kind;

    public MenuClickListener(HelperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", HelperActivity.MODE_PRIVATE);
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (kind) {
            case 0:
                new AlertDialog.Builder(activity).setTitle("Theme")
                        .setSingleChoiceItems(new String[]{"Light", "Dark"}, prefs.getInt("modeId", 0), this).show();
                break;
            case 1:
                UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> {
                    if (error != null) {
                        // A failed form is only logged, and no message reaches the user.
                        Log.w("HelperActivity", error.errorCode + ": " + error.message);
                    }
                });
                break;
            case 2:
                activity.finishWithResult(activity.hasResult);
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink);
                activity.startActivity(Intent.createChooser(share, "Recommend"));
                break;
            case 5:
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
                break;
            case 4:
            case 6:
                // Kind 4 uses a market: URI, and kind 6 uses the privacy_url string resource.
                String link = kind == 4 ? "market://details?id=" + activity.getPackageName() : activity.getString(R.string.privacy_url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
            // Kind 7 and any other unlisted value land here. The checked row is spanCount minus 2,
            // so the default of 2 selects "2" at index 0.
            default:
                new AlertDialog.Builder(activity).setTitle("Grid columns")
                        .setSingleChoiceItems(new String[]{"2", "3", "4"}, prefs.getInt("spanCount", 2) - 2, this).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("sharedpref", HelperActivity.MODE_PRIVATE).edit();
        // Maps the row back: the theme stores the index (0 Light, 1 Dark), and the grid stores the
        // index plus 2, so row 2 saves 4 columns.
        editor.putInt(kind == 0 ? "modeId" : "spanCount", kind == 0 ? which : which + 2).apply();
        activity.hasResult = true;
        dialog.dismiss();
        if (kind == 0) {
            activity.recreate();
        }
    }
}
