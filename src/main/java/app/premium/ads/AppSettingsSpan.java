/*
 * Clickable text span that opens the system app-details settings screen for the package
 * com.lanrera.lengkaplite, started from the LanggananPremium activity it holds.
 */
package app.premium.ads;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanrera.lengkaplite.LanggananPremium;

public final class AppSettingsSpan extends ClickableSpan {
    public final LanggananPremium settings;

    public AppSettingsSpan(LanggananPremium settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a separate task instead of inside
        // the current activity stack.
        Intent settingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.lanrera.lengkaplite"))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settings.startActivity(settingsIntent);
    }
}
