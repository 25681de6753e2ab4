/*
 * Shows a single-choice dialog of the given choices with current checked. On a pick, it stores the
 * index as safeModeId, shows the chosen label in the hint, sets hasResult on the activity and
 * closes the dialog.
 */
package core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import vr.development.abstractwallpapers.hd.HelperActivity;

public final class SafeModeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final HelperActivity activity;
    public final String[] choices;
    public int current;
    public final TextView hint;

    public SafeModeClickListener(HelperActivity activity, String[] choices, int current, TextView hint) {
        this.activity = activity;
        this.choices = choices;
        this.current = current;
        this.hint = hint;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle("Safe search").setSingleChoiceItems(choices, current, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kept so that the next time the dialog opens, it checks the last pick without rereading
        // preferences.
        current = which;
        activity.getSharedPreferences("sharedpref", HelperActivity.MODE_PRIVATE).edit().putInt("safeModeId", which).apply();
        hint.setText(choices[which]);
        activity.hasResult = true;
        dialog.dismiss();
    }
}
