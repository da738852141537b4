/*
 * Bookmark button handler for a verse row. A tap stores "surah:verse" under the "tanda"
 * preference, refreshes the tapped row, reloads the surah's verses and shows a confirmation dialog
 * naming the surah and verse.
 */
package app.premium.ads;

import android.view.View;

import com.lanrera.lengkaplite.Halaman;

import app.util.AppUtils;

public final class MarkLastReadListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int surahNumber;
    public final int verseNumber;
    public final NativeAdViewHolder holder;
    public final String surahName;

    public MarkLastReadListener(ContentAdapter adapter, int surahNumber, int verseNumber, NativeAdViewHolder holder, String surahName) {
        this.adapter = adapter;
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.holder = holder;
        this.surahName = surahName;
    }

    @Override
    public final void onClick(View v) {
        // Example: surah 18, verse 10 gives "18:10", the form ContentAdapter splits on ":" to
        // light the bookmark icon.
        String mark = surahNumber + ":" + verseNumber;

        Halaman activity = (Halaman) adapter.context;

        AppUtils.saveString(activity, "tanda", mark);

        if (!AppUtils.getPrefs(activity).getString("tanda", "").isEmpty()) {
            // The row's position is read at tap time, so it stays correct after earlier inserts or
            // removals.
            int pos = holder.getAbsoluteAdapterPosition();
            Halaman.adapter.notifyItemChanged(pos);
            Halaman.loadAyat(surahNumber);
            AppUtils.showDialog(
                    activity,
                    "Anda telah menandai surat ke " + surahNumber + " (" + surahName + ") ayat ke " + verseNumber + " sebagai yang terakhir di baca.",
                    4,
                    null,
                    "OK",
                    null
            );
        }
    }
}
