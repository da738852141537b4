/*
 * Success listener for Play Core app-update tasks that branches on updateType. Type 0 receives
 * AppUpdateInfo and, when updateAvailability() is 2, launches the update flow on the host activity
 * through the info's pending intent with request code 202; any exception while launching is
 * dropped. Any other type checks installStatus() and calls clearPending(null) on the
 * SubscriptionHelper when it equals 11.
 */
package app.premium.ads;

import android.app.Activity;
import android.app.PendingIntent;

import com.lanrera.lengkaplite.HalamanUtama;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import update.SubscriptionHelper;

public final class AppUpdateListener implements OnSuccessListener {
    
    /**
     * Set by the creator; 0 selects the update-launch branch and every other value selects the
     * install-status branch.
     */
    public final int updateType;
    public final SubscriptionHelper owner;
    
    public AppUpdateListener(SubscriptionHelper callback, int type) {
        updateType = type;
        owner = callback;
    }
    
    @Override
    public final void onSuccess(Object object) {
        switch (updateType) {
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
                
                SubscriptionHelper callback = this.owner;

                if (appUpdateInfo.updateAvailability() == 2) {
                    // both required update option flags (update type, asset pack deletion) must be set
                    byte sd = (byte) (0 | 1);
                    // Trace: sd is 1 and allowed is 1|2 = 3, so the check below finds both bits
                    // set and execution moves on to the intent.
                    byte allowed = (byte) (sd | 2);
                    if (allowed != 3) {
                        StringBuilder missingPropertyBuilder = new StringBuilder();
                        if ((allowed & 1) == 0) {
                            missingPropertyBuilder.append(" appUpdateType");
                        }
                        if ((allowed & 2) == 0) {
                            missingPropertyBuilder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missingPropertyBuilder.toString()));
                    }
                    // Without an update intent there is nothing to launch, so the branch ends
                    // quietly.
                    PendingIntent intent = appUpdateInfo.c;
                    if (intent != null) {
                        try {
                            Activity activity = (HalamanUtama) callback.activity;
                            // Same trace as above: 0|1 is 1, then 1|2 is 3, so no exception is
                            // thrown here.
                            byte activity_res = (byte) (sd | 1);
                            byte intent_res = (byte) (activity_res | 2);
                            if (intent_res != 3) {
                                StringBuilder missingPropertyBuilder2 = new StringBuilder();
                                if ((intent_res & 1) == 0) {
                                    missingPropertyBuilder2.append(" appUpdateType");
                                }
                                if ((intent_res & 2) == 0) {
                                    missingPropertyBuilder2.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(missingPropertyBuilder2.toString()));
                            }
                            PendingIntent intent1 = appUpdateInfo.c;
                            // d guards the launch: it is set to true before starting, so a
                            // repeated success callback with the same info object does not start
                            // the flow twice.
                            if ((intent1 != null) && !appUpdateInfo.d) {
                                appUpdateInfo.d = true;
                                PendingIntent intent2 = appUpdateInfo.c;
                                // The outcome is delivered to the activity's onActivityResult
                                // under request code 202.
                                activity.startIntentSenderForResult(
                                        intent2.getIntentSender(),
                                        202,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null
                                );
                            }

                        } catch (Exception ignored) {
                        }
                    }
                }
            } break;

            default: {
                AppUpdateInfo info = (AppUpdateInfo) object;

                SubscriptionHelper callback = this.owner;

                // installStatus() is compared with the Play Core code 11; other statuses are
                // ignored.
                if (info.installStatus() == 11) {
                    callback.clearPending(null);
                }
            }
        }
    }
}
