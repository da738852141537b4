/*
 * Holder for a surah row whose views ContentAdapter fills once. It is also the row's click
 * listener and opens Halaman for the tapped surah, passing only the "surat" extra.
 */
package app.premium.ads;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.HalamanUtama;

import callback.ItemClickListener;

public final class SurahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView card;
    public TextView title;
    public TextView surahNumberView;
    public TextView verseCountView;
    /**
     * Set on every bind; onClick reads its owner as the ContentAdapter, whose context must be a
     * HalamanUtama.
     */
    public ItemClickListener clickListener;

    @Override
    public final void onClick(View view) {
        // The position is taken at click time, so the surah comes from the adapter's current items
        // list.
        int position = getAdapterPosition();
        ContentAdapter adapter = (ContentAdapter) this.clickListener.owner;
        HalamanUtama activity = (HalamanUtama) adapter.context;
        activity.startActivity(
                new Intent(activity, Halaman.class)
                        .putExtra("surat", ((SurahItem) adapter.items.get(position)).surahNumber)
        );
    }

    public SurahViewHolder(View view) {
        super(view);
    }
}
