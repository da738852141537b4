/*
 * Click handler for dialog buttons, split by the action field. Action 0 hides the AdManager banner
 * unless the callback code is 13. Any other action ends the app for code 13, or opens the
 * LanggananPremium screen for any other code. The callback's target is cast according to its code:
 * 13 means a DatabaseHelper, and any other code means an AdManager.
 */
package app.premium.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrera.lengkaplite.LanggananPremium;

import actions.DialogAction;
import app.util.AppUtils;

/**
 * Dialog button handler. Every path clears AppUtils.dialogOpen and dismisses the dialog before acting
 * on callbackAction; a null action only closes.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Identifies the tapped button; only 0 is told apart from all other values.
     */
    public final int action;
    public final Dialog dialog;
    public final DialogAction callbackAction;
    
    public DialogButtonListener(Dialog dialog, DialogAction callbackAction, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callbackAction = callbackAction;
    }
    
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // The flag is cleared first, so it is already false even if the action below
                // throws.
                AppUtils.dialogOpen = false;
                this.dialog.dismiss();
                if (this.callbackAction != null) {
                    switch (this.callbackAction.code) {
                        case 13: {
                        } break;

                        default: {
                            ((AdManager) this.callbackAction.target).hideBanner();
                        }
                    }
                }
            } break;

            default: {
                AppUtils.dialogOpen = false;
                this.dialog.dismiss();
                if (this.callbackAction != null) {
                    switch (this.callbackAction.code) {
                        case 13: {
                            Activity activity = ((DatabaseHelper) this.callbackAction.target).context;
                            // The field is already typed as an Activity, so this check only
                            // filters out null.
                            if (activity instanceof Activity) {
                                activity.finish();
                            }

                            // Ends the whole process after finishing the activity; because
                            // onUpgrade deleted the database file, the next launch copies the
                            // bundled one again.
                            Runtime.getRuntime().exit(0);
                        } break;

                        default: {
                            AdManager manager = (AdManager) this.callbackAction.target;
                            ((AppCompatActivity) manager.context).startActivity(new Intent((AppCompatActivity) manager.context, LanggananPremium.class));
                        }
                    }
                }
            }
        }
    }
}
