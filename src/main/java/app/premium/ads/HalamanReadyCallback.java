/*
 * Ready callback for the verse screen. It makes the search view transparent, animates it in, shows
 * the toolbar title and reloads the verses of the surah that the Halaman activity currently holds.
 */
package app.premium.ads;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.R;

import search.ReadyCallback;
import app.util.AppUtils;

public final class HalamanReadyCallback implements ReadyCallback {
    
    public final Halaman activity;
    
    public HalamanReadyCallback(Halaman activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReady() {
        Halaman activity = this.activity;
        activity.searchView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.transparent));
        AppUtils.animateIn(activity, activity.searchView, 0, 0);
        activity.findViewById(R.id.halaman_utama_custom_toolbar_text).setVisibility(View.VISIBLE);
        // loadAyat is static, so the surah number is passed in from the activity's field.
        Halaman.loadAyat(activity.surah);
    }
}
