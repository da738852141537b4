/*
 * Drives the home activity under Robolectric: the back key steps from an open search view, to a
 * review dialog, to moving the task to back, and an offered update is launched, completed and
 * queried again after the update screen returns. The main looper is drained after each step
 * because the activity posts its reactions instead of running them inline. The update test
 * installs a mocked UpdateManager before the activity is built, so the activity gets the mock when
 * it is created.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.premium.ads.AppUpdateListener;
import appupdate.UpdateManager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import review.ReviewInfoImpl;

@RunWith(RobolectricTestRunner.class)
public class HomeBackAndUpdateTest {

    private static HalamanUtama startHome() {
        // setup() runs create, start and resume; idling the looper then runs work posted during
        // startup before any assertion.
        HalamanUtama home = Robolectric.buildActivity(HalamanUtama.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void pressBack(HalamanUtama home) {
        // The activity must report the key as handled; a false return would mean default back
        // handling ran instead.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesOpenSearchThenMovesAppToBackWithoutReviewInfo() {
        HalamanUtama home = startHome();
        assertNull(home.reviewInfo);
        // Expanding the search view gives the first back press something to close.
        home.searchView.setIconified(false);

        pressBack(home);
        assertTrue(home.searchView.isIconified());
        assertFalse(shadowOf(home).isTaskMovedToBack());

        // With the search collapsed and no review info, back moves the task to back but does not
        // finish the activity.
        pressBack(home);
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backWithReviewInfoShowsReviewDialogAndMovesToBackWhenItReports() {
        HalamanUtama home = startHome();
        // A non-null review info makes back start the review flow instead of leaving at once.
        home.reviewInfo = new ReviewInfoImpl(null, false);

        pressBack(home);
        assertFalse(shadowOf(home).isTaskMovedToBack());
        Intent dialog = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());

        // Creating the dialog activity from the started intent and draining the looper lets the
        // review flow finish; only then does home move to back.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void availableUpdateLaunchesFlowOnceAndDownloadedUpdateCompletes() {
        PendingIntent flow = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        AppUpdateInfo info = new AppUpdateInfo(2, 11, flow);
        // The Play Store stand-in never offers an update, so the update manager is mocked to offer one.
        try (MockedConstruction<UpdateManager> managers = mockConstruction(UpdateManager.class,
                (manager, context) -> {
                    // A constructed mock skips the real constructor, so this field would be null;
                    // it is filled so code that registers listeners on the manager works.
                    ReflectionHelpers.setField(manager, "listeners", new UpdateManager.Listeners());
                    when(manager.getUpdateInfo()).thenReturn(Tasks.forResult(info));
                })) {
            HalamanUtama home = startHome();
            UpdateManager manager = managers.constructed().get(0);
            // Startup alone launched the flow from the offered PendingIntent's sender with request
            // code 202, and the same info led to one completeUpdate call.
            ShadowActivity.IntentSenderRequest launch = shadowOf(home).getLastIntentSenderRequest();
            assertEquals(202, launch.requestCode);
            assertEquals(flow.getIntentSender(), launch.intentSender);
            verify(manager).completeUpdate();

            // Delivering the same info again through a fresh listener must not start a second
            // flow, so the last request stays the same object.
            new AppUpdateListener(home.subscriptionHelper, 0).onSuccess(info);
            assertSame(launch, shadowOf(home).getLastIntentSenderRequest());

            // Two queries have happened so far; a cancelled result only shows the toast, while
            // RESULT_FIRST_USER for request 202 makes a third query.
            verify(manager, times(2)).getUpdateInfo();
            home.onActivityResult(202, Activity.RESULT_CANCELED, null);
            assertEquals("Pembaruan telah dibatalkan", ShadowToast.getTextOfLatestToast());
            verify(manager, times(2)).getUpdateInfo();
            home.onActivityResult(202, Activity.RESULT_FIRST_USER, null);
            verify(manager, times(3)).getUpdateInfo();
        }
    }
}
