/*
 * RecyclerView holder exposing public slots for one verse row's views; the constructor only hands
 * the row to the superclass, so every field stays null until something assigns it.
 */
package app.premium.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one verse row.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TextView verseNumberView;
    public CardView cardView;
    public TextView arabicView;
    public TextView translationLabelView;
    public TextView translationView;
    public TextView latinView;
    public ImageView shareView;
    public ImageView bookmarkView;
    public RelativeLayout verseContainer;

    public NativeAdViewHolder(@NonNull View view) {
        super(view);
    }
}
