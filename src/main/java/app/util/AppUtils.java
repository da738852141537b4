package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.DialogAction;

import app.premium.ads.DialogButtonListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Preferences, network, sizing and dialog helpers shared by every screen.
 */
public final class AppUtils {

    /**
     * True while a dialog from showDialog is on screen. DialogButtonListener clears it.
     */
    public static boolean dialogOpen = false;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.lanrera.lengkaplite", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveLong(long value, Context context, String key) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Ads are shown only to users without the "LANGGANAN" subscription.
     */
    public static boolean isAdsEnabled(Context context) {
        return !getBoolean(context, "LANGGANAN", false);
    }

    /**
     * An ad may be shown when none has been shown yet ("menampilkan_iklan" blank) or the last one
     * was shown more than 1440 s ago. An unreadable time gives false, as in
     * AdManager.isInterstitialStale.
     */
    public static boolean canShowAd(Context context) {
        try {
            String lastShown = getString(context, "menampilkan_iklan", "");
            if (lastShown.trim().isEmpty()) {
                return true;
            }
            Date pastDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastShown);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - pastDate.getTime());
            return seconds > 1440L;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows a dialog with the message and a main button; a second button is added when its text is
     * given. The main button runs DialogButtonListener action 1 and the second one action 0, both
     * with the given DialogAction, which may be null. Kind 2 marks a warning, other kinds a notice.
     */
    public static void showDialog(Activity activity, String message, int kind, String secondButtonText, String buttonText, DialogAction action) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        int padding = dpToPx(activity, 16);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(activity);
        text.setText(message);
        text.setCompoundDrawablesWithIntrinsicBounds(kind == 2 ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info, 0, 0, 0);
        text.setCompoundDrawablePadding(padding);
        layout.addView(text);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(android.view.Gravity.END);
        if (secondButtonText != null) {
            Button second = new Button(activity);
            second.setText(secondButtonText);
            second.setOnClickListener(new DialogButtonListener(dialog, action, 0));
            buttons.addView(second);
        }
        Button main = new Button(activity);
        main.setText(buttonText);
        main.setOnClickListener(new DialogButtonListener(dialog, action, 1));
        buttons.addView(main);
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        dialogOpen = true;
        dialog.show();
    }

    /**
     * Slides the view in from the given offset while fading it in.
     */
    public static void animateIn(Context context, View view, int fromX, int fromY) {
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        view.setAlpha(0f);
        view.animate().translationX(0f).translationY(0f).alpha(1f).start();
    }
}
