/*
 * Share button handler for a verse row. It sends a plain-text ACTION_SEND through a chooser, with
 * the Arabic, Latin and translation texts separated by blank lines, followed by the app name and
 * its Play Store listing.
 */
package app.premium.ads;

import android.content.Intent;
import android.view.View;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.R;

public final class ShareVerseListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final String arabicText;
    public final String latinText;
    public final String translation;
    public final NativeAdViewHolder holder;
    /**
     * Used only in the chooser title; the message body uses the three texts.
     */
    public final int verseNumber;

    public ShareVerseListener(ContentAdapter adapter, String arabicText, String latinText, String translation, NativeAdViewHolder holder, int verseNumber) {
        this.adapter = adapter;
        this.arabicText = arabicText;
        this.latinText = latinText;
        this.translation = translation;
        this.holder = holder;
        this.verseNumber = verseNumber;
    }

    @Override
    public final void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");

        Halaman activity = (Halaman) adapter.context;
        // The texts are the item's unmodified values, so the shared Arabic keeps its original
        // digits; "Artinya:" heads the translation, which already ends with the item's reference.
        sendIntent.putExtra(
                "android.intent.extra.TEXT",
                arabicText + "\r\n\r\n" + latinText + "\r\n\r\nArtinya:\r\n" + translation + "\r\n\r\nSumber: " + activity.getResources().getString(R.string.app_name) + "\r\nLink Play Store: " + "https://play.google.com/store/apps/details?id=com.lanrera.lengkaplite"
        );

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bagikan ");

        // The position is read at tap time, and the reference comes from the item now at that
        // position.
        int pos = holder.getAbsoluteAdapterPosition();

        // Chooser title example: reference "X" and verse 5 give "Bagikan X ayat 5 melalui:".
        stringBuilder.append(((VerseItem) adapter.items.get(pos)).reference).append(" ayat ").append(verseNumber).append(" melalui:");
        activity.startActivity(Intent.createChooser(sendIntent, stringBuilder.toString()));
    }
}
