// Stand-in for the Google Mobile Ads SDK's base ad view: loads a plain "Iklan" placeholder and
// reports it loaded; records pause, resume and destroy.
package app.admob;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** A banner view. No network is used: a loaded ad is a placeholder label. */
public class AdViewBase extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private boolean paused;
    private boolean destroyed;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Set once an ad has loaded; null before. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Shows the placeholder and reports onAdLoaded on the main looper. A request without an ad
     * unit id or size reports onAdFailedToLoad instead. A destroyed view reports nothing.
     */
    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adUnitId) || adSize == null) {
            final LoadAdError error = new LoadAdError(LoadAdError.INVALID_REQUEST,
                    TextUtils.isEmpty(adUnitId) ? "Missing ad unit id." : "Missing ad size.");
            report(() -> adListener.onAdFailedToLoad(error));
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Iklan");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        responseInfo = new ResponseInfo(new AdapterResponseInfo(AbstractAdViewAdapter.class.getName()));
        report(() -> adListener.onAdLoaded());
    }

    private void report(Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                event.run();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
