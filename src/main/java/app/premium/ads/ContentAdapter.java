/*
 * RecyclerView adapter with two row kinds, chosen by a fixed mode. Mode 0 binds VerseItem rows
 * into NativeAdViewHolder views from item_ayat, and mode 1 binds SurahItem rows into
 * SurahViewHolder views from item_surat. Each verse bind reads the "latin", "terjemah" and "tanda"
 * preferences, rewrites digits in the Arabic text and hides parts of the row for verse 0 or empty
 * text. Verse rows get fresh bookmark and share listeners holding that row's values.
 */
package app.premium.ads;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.R;

import java.util.ArrayList;

import callback.ItemClickListener;
import app.util.AppUtils;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: verses of a surah, 1: list of surahs
    public final int mode;
    /**
     * Must be a Halaman in mode 0 and a HalamanUtama in mode 1, because the listeners and
     * SurahViewHolder cast it to those types.
     */
    public AppCompatActivity context;
    /**
     * Raw list holding VerseItem elements in mode 0 or SurahItem elements in mode 1; binding casts
     * each element by mode, so a wrong element type fails with ClassCastException.
     */
    public ArrayList items;

    /**
     * Leaves context and items unset; both must be assigned before the adapter is attached,
     * because getItemCount and binding read them.
     */
    public ContentAdapter() {
        mode = 1;
    }

    public ContentAdapter(Halaman activity, ArrayList verseList) {
        mode = 0;
        context = activity;
        items = verseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ayat, parent, false);
                NativeAdViewHolder holder = new NativeAdViewHolder(view);
                holder.cardView = view.findViewById(R.id.card_view);
                holder.verseContainer = view.findViewById(R.id.ayat_container);
                holder.bookmarkView = view.findViewById(R.id.tandai);
                holder.shareView = view.findViewById(R.id.bagikan_ayat);
                holder.verseNumberView = view.findViewById(R.id.nomor_ayat);
                holder.arabicView = view.findViewById(R.id.arab);
                holder.latinView = view.findViewById(R.id.latin);
                holder.translationLabelView = view.findViewById(R.id.label_terjemah);
                holder.translationView = view.findViewById(R.id.terjemah);
                return holder;
            }

            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_surat, parent, false);
                SurahViewHolder holder = new SurahViewHolder(view);
                holder.card = view.findViewById(R.id.card_view);
                holder.title = view.findViewById(R.id.latin);
                holder.surahNumberView = view.findViewById(R.id.nomor_surat);
                holder.verseCountView = view.findViewById(R.id.jumlah_ayat);
                // The holder itself handles row taps; see SurahViewHolder.onClick.
                view.setOnClickListener(holder);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                NativeAdViewHolder ho = (NativeAdViewHolder) holder;
                // Alternating stripes: odd positions such as 1 and 3 get the tinted color, even
                // positions get white.
                if (position % 2 == 1) {
                    ho.cardView.setCardBackgroundColor(Color.parseColor("#e0e9e7"));
                } else {
                    ho.cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
                }

                Typeface typeface = ResourcesCompat.getFont(context, R.font.arab);
                ho.arabicView.setTypeface(typeface, Typeface.NORMAL);
                ho.arabicView.setTextColor(Color.parseColor("#000000"));
                ho.latinView.setTextColor(Color.parseColor("#000000"));
                ho.translationLabelView.setTextColor(Color.parseColor("#016859"));
                ho.translationView.setTextColor(Color.parseColor("#016859"));

                String arabicVerse = ((VerseItem) items.get(position)).arabicText;
                String latinVerse = ((VerseItem) items.get(position)).latinText;
                // The Latin and translation lines are shown by default when these preferences were
                // never saved.
                boolean latinModeActive = AppUtils.getPrefs(context).getBoolean("latin", true);
                String translationVerse = ((VerseItem) items.get(position)).translation;
                boolean translationModeActive = AppUtils.getPrefs(context).getBoolean("terjemah", true);

                String surahName = ((VerseItem) items.get(position)).surahTitle;
                int verseNumber = ((VerseItem) items.get(position)).verseNumber;
                int surahNumber = ((VerseItem) items.get(position)).surahNumber;

                // The shared translation is followed directly by the item's reference.
                String verseTranslation = translationVerse + ((VerseItem) items.get(position)).reference;

                ho.verseNumberView.setText(String.valueOf(verseNumber));

                // digits of the verse text, in reverse order
                String reversedDigits = arabicVerse.replaceAll("\\D+", "");
                // Example: an Arabic text whose only digit run is "123" gives "321", which
                // replaces that run below.
                reversedDigits = new StringBuilder(reversedDigits).reverse().toString();

                String arabicShown;
                String latinShown;
                // Surahs 1 and 9 get only the digit swap; the verse-0 handling and the visibility
                // settings below apply to the other surahs.
                if ((surahNumber == 1) || (surahNumber == 9)) {
                    arabicShown = arabicVerse.replaceAll("\\d+", reversedDigits);
                    latinShown = latinVerse;
                } else {
                    // For verse 0, the space and number are removed instead, so "text 7" becomes
                    // "text".
                    arabicShown = (verseNumber != 0) ? arabicVerse.replaceAll("\\d+", reversedDigits) : arabicVerse.replaceAll(" (\\d+)", "");

                    if (verseNumber == 0) {
                        // The dot in this pattern matches any character, so both "1. Bismi" and
                        // "1: Bismi" lose their prefix.
                        latinShown = latinVerse.replaceAll("(\\d+). ", "");
                    } else {
                        latinShown = latinVerse;
                    }

                    if (verseNumber == 0) {
                        translationVerse = translationVerse.replaceAll("(\\d+). ", "");
                    }

                    // A verse numbered 0 shows only its Arabic line, centered; numbered verses
                    // show the full row with the Arabic aligned to the start.
                    ho.verseContainer.setVisibility((verseNumber == 0) ? View.GONE : View.VISIBLE);
                    ho.arabicView.setGravity((verseNumber != 0) ? Gravity.START : Gravity.CENTER);
                    ho.latinView.setVisibility((verseNumber == 0) ? View.GONE : View.VISIBLE);
                    ho.translationLabelView.setVisibility((verseNumber == 0) ? View.GONE : View.VISIBLE);
                    ho.translationView.setVisibility((verseNumber == 0) ? View.GONE : View.VISIBLE);
                }

                // Empty Arabic text hides the line instead of showing a blank one.
                if (!arabicShown.isEmpty()) {
                    ho.arabicView.setText(arabicShown);
                } else {
                    ho.arabicView.setVisibility(View.GONE);
                }

                // The Latin line appears only when it has text and the "latin" preference is on.
                if (!latinShown.isEmpty() && latinModeActive) {
                    ho.latinView.setText(latinShown);
                } else {
                    ho.latinView.setVisibility(View.GONE);
                }

                // Hiding the translation also hides its label, so the label never stands alone.
                if (!translationVerse.isEmpty() && translationModeActive) {
                    ho.translationView.setText(translationVerse);
                } else {
                    ho.translationLabelView.setVisibility(View.GONE);
                    ho.translationView.setVisibility(View.GONE);
                }

                // The bookmark is stored as "surah:verse", as MarkLastReadListener writes it; when
                // nothing is stored, the icon is left as it is. Example: "2:255" makes only surah
                // 2, verse 255 show the active icon.
                if (!AppUtils.getPrefs(context).getString("tanda", "").isEmpty()) {
                    String tag = AppUtils.getPrefs(context).getString("tanda", "");
                    String[] verse = tag.split(":");
                    if ((surahNumber == Integer.parseInt(verse[0])) && (verseNumber == Integer.parseInt(verse[1]))) {
                        ho.bookmarkView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tanda_aktif));
                    } else {
                        ho.bookmarkView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tanda_mati));
                    }
                }

                // Listeners are rebuilt on every bind, so they carry this row's numbers and texts
                // rather than those of the row the holder showed before.
                ho.bookmarkView.setOnClickListener(new MarkLastReadListener(this, surahNumber, verseNumber, ho, surahName));
                // The share text uses the raw verse strings, not the digit-adjusted display
                // versions, plus the translation joined with the reference.
                ho.shareView.setOnClickListener(new ShareVerseListener(this, arabicVerse, latinVerse, verseTranslation, ho, verseNumber));
            } break;

            default: {
                SurahViewHolder sh = (SurahViewHolder) holder;
                if (position % 2 == 1) {
                    sh.card.setBackgroundResource(R.drawable.latar_surat_ganjil);
                } else {
                    sh.card.setBackgroundResource(R.drawable.latar_surat_genap);
                }
                sh.title.setTextColor(Color.parseColor("#000000"));
                sh.verseCountView.setTextColor(Color.parseColor("#646464"));
                sh.title.setText(((SurahItem) items.get(position)).surahName);
                // Example: a count of 7 shows "7 ayat".
                sh.verseCountView.setText(((SurahItem) items.get(position)).verseCount + " ayat");
                sh.surahNumberView.setText(String.valueOf(((SurahItem) items.get(position)).surahNumber));
                // SurahViewHolder.onClick reads this listener's owner as the adapter, and the
                // field is null until the row has been bound.
                sh.clickListener = new ItemClickListener(this, 5);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
