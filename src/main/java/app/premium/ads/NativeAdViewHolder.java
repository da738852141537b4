package app.premium.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one native ad row.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TextView headlineView;
    public CardView cardView;
    public TextView bodyView;
    public TextView priceView;
    public TextView storeView;
    public TextView advertiserView;
    public ImageView imageView;
    public ImageView bookmarkView;
    public RelativeLayout mediaContainer;

    /**
     * The constructor sets none of the fields, so each stays null until assigned.
     */
    public NativeAdViewHolder(@NonNull View view) {
        super(view);
    }
}
