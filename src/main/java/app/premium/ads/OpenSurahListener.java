/*
 * Tap handler that opens the Halaman screen for one surah, passing its number as the "surat" extra
 * and the tanda string as the "tanda" extra. Both modes build and start the same intent, so mode
 * does not change what a tap does.
 */
package app.premium.ads;

import android.content.Intent;
import android.view.View;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.HalamanUtama;

public final class OpenSurahListener implements View.OnClickListener {
    public final int mode;
    public final HalamanUtama activity;
    public final int surahNumber;
    public final String tanda;

    public OpenSurahListener(HalamanUtama activity, int number, String tanda, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.surahNumber = number;
        this.tanda = tanda;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The intent uses HalamanUtama's activity field as its context, while the call
                // itself goes through the HalamanUtama instance.
                activity.startActivity(
                    new Intent(activity.activity, Halaman.class)
                        .putExtra("surat", surahNumber)
                        .putExtra("tanda", tanda)
                );
            } break;

            default: {
                activity.startActivity(
                    new Intent(activity.activity, Halaman.class)
                        .putExtra("surat", surahNumber)
                        .putExtra("tanda", tanda)
                );
            }
        }
    }
}
