// Stand-in for Play Core's activity that hosts the Play Store's review dialog: launches the
// confirmation intent it is given and reports the outcome to the result receiver, then finishes.
// Without a confirmation intent there is nothing to show: it reports at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {

    private ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (savedInstanceState == null && confirmation != null) {
            try {
                startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
                return;
            } catch (IntentSender.SendIntentException e) {
                // Falls through: reported as cancelled.
            }
        }
        report(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        report(resultCode);
    }

    private void report(int resultCode) {
        if (receiver != null) {
            receiver.send(resultCode, null);
            receiver = null;
        }
        finish();
    }
}
