/*
 * Opens a dialog with a text field. On OK, it stores the trimmed text under DefaultWord in the
 * sharedpref preferences and shows it in the hint label. Dismissing the dialog any other way
 * leaves both unchanged.
 */
package core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.*;

import vr.development.abstractwallpapers.hd.HelperActivity;

public final class DefaultSearchClickListener implements View.OnClickListener {

    public final HelperActivity activity;
    public final TextView hint;

    public DefaultSearchClickListener(HelperActivity activity, TextView hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public void onClick(View view) {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("Default search").setView(input).setPositiveButton("OK", (dialog, which) -> {
            String word = input.getText().toString().trim();
            // apply() writes asynchronously, and the hint is updated without waiting for the
            // write.
            activity.getSharedPreferences("sharedpref", HelperActivity.MODE_PRIVATE).edit().putString("DefaultWord", word).apply();
            hint.setText("Choose the default search. (current: " + word + ')');
        }).show();
    }
}
