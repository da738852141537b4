package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app the way the launcher does and reads the home list from the bundled database. */
    static HalamanUtama launch() {
        Aplikasi app = (Aplikasi) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HalamanUtama.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HalamanUtama.class, intent).setup().get();
    }

    @Test
    public void launcherIntentShowsSurahListFromBundledDatabase() {
        HalamanUtama home = launch();
        RecyclerView list = home.findViewById(R.id.halaman_utama_recycleView);
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        TextView name = list.getChildAt(0).findViewById(R.id.latin);
        TextView count = list.getChildAt(0).findViewById(R.id.jumlah_ayat);
        assertEquals("Al-Fatihah", name.getText().toString());
        assertEquals("7 ayat", count.getText().toString());
        assertTrue(home.getDatabasePath("asro_al_quran.db").exists());
    }
}
