/*
 * Shows a message in an activity that only hosts a dialog. start puts the text in the intent and
 * launches the activity. onCreate shows the text with an OK button, and any dismissal finishes the
 * activity.
 */
package qiso.czc.customview.czc_version10.dialogactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows a server message (return_mes_type "2") in a dialog over whatever screen is open; closing the
 * dialog closes this screen.
 */
public class NetDialogActivity extends Activity {
    private static final String EXTRA_MESSAGE = "message";

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, NetDialogActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // NEW_TASK lets start work from a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This runs on every dismissal (OK, back or a touch outside), so the
                        // otherwise empty activity never stays open.
                        finish();
                    }
                })
                .show();
    }
}
