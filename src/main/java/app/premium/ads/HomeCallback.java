/*
 * Serves the home screen in two roles. As a ReadyCallback, it resets the search view, shows the
 * toolbar title and reloads the surah list. As a task listener, mode 0 stores a successful
 * ReviewInfo result on HalamanUtama, and any other mode sends the task to the background when the
 * task completes, whatever its outcome.
 */
package app.premium.ads;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrera.lengkaplite.HalamanUtama;
import com.lanrera.lengkaplite.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import search.ReadyCallback;
import app.util.AppUtils;

public final class HomeCallback implements OnCompleteListener, ReadyCallback {

    public final int mode;
    public final HalamanUtama activity;
    
    public HomeCallback(HalamanUtama activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onReady() {
        HalamanUtama activity = this.activity;
        activity.searchView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.transparent));
        AppUtils.animateIn(activity.activity, activity.searchView, 0, 0);
        activity.findViewById(R.id.halaman_utama_custom_toolbar_text).setVisibility(View.VISIBLE);
        activity.loadSuratList();
    }
    
    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                HalamanUtama activity = this.activity;
                if (task.isSuccessful()) {
                    // A failed request leaves reviewInfo as it was.
                    activity.reviewInfo = ((ReviewInfo) task.getResult());
                }
            } break;

            default: {
                Activity activity = this.activity;
                if (task.isSuccessful()) {
                    // All four branches do the same thing, so success, failure and cancellation
                    // alike move the task to the back.
                    activity.moveTaskToBack(true);
                } else if (task.isComplete()) {
                    activity.moveTaskToBack(true);
                } else if (task.isCanceled()) {
                    activity.moveTaskToBack(true);
                } else {
                    activity.moveTaskToBack(true);
                }
            }
        }
    }

}
