/*
 * Starts the app from its launcher intent and checks that the home screen lists rows read from the
 * bundled database, which ends up copied to the app's database path. A second test holds the
 * database objects of the home screen and the reader and confirms that each one is closed when its
 * activity is destroyed.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app the way the launcher does and reads the home list from the bundled database. */
    static HalamanUtama launch() {
        Aplikasi app = (Aplikasi) RuntimeEnvironment.getApplication();
        // The launcher entry is resolved from the manifest rather than by naming the activity, so
        // a different launcher activity fails the assertion below.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HalamanUtama.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HalamanUtama.class, intent).setup().get();
    }

    @Test
    public void launcherIntentShowsSurahListFromBundledDatabase() {
        HalamanUtama home = launch();
        RecyclerView list = home.findViewById(R.id.halaman_utama_recycleView);
        // The bundled test database holds five surahs.
        assertEquals(5, list.getAdapter().getItemCount());
        // Rows become child views only after measure and layout; a 1000x3000 px area leaves room
        // for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        TextView name = list.getChildAt(0).findViewById(R.id.latin);
        TextView count = list.getChildAt(0).findViewById(R.id.jumlah_ayat);
        assertEquals("Al-Fatihah", name.getText().toString());
        assertEquals("7 ayat", count.getText().toString());
        assertTrue(home.getDatabasePath("asro_al_quran.db").exists());
    }

    @Test
    public void homeAndReaderCloseTheirDatabaseWhenDestroyed() {
        ActivityController<HalamanUtama> home = Robolectric.buildActivity(HalamanUtama.class).setup();
        // databaseHelper.value holds the open SQLiteDatabase; the reader's database is a static
        // field on Halaman instead.
        SQLiteDatabase homeDatabase = (SQLiteDatabase) home.get().databaseHelper.value;
        ActivityController<Halaman> reader = Robolectric.buildActivity(Halaman.class, new Intent().putExtra("surat", 1)).setup();
        SQLiteDatabase readerDatabase = (SQLiteDatabase) Halaman.database.value;
        // Each destroy must close its own database, whichever activity goes first.
        reader.destroy();
        home.destroy();
        assertFalse(readerDatabase.isOpen());
        assertFalse(homeDatabase.isOpen());
    }
}
