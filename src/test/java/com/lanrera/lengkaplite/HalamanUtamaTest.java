/*
 * Tests the home screen's surah list: alternating row backgrounds, tapping a row to open the
 * reader, search that narrows and then restores the list, the last-read card built from the
 * "tanda" preference, the toolbar menu's intents, and deletion of an older database at start. It
 * also provides laidOut, shows and dialogShows, which HalamanTest imports to lay out recycler rows
 * at a fixed size and to find text in the latest dialog.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.premium.ads.DatabaseHelper;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HalamanUtamaTest {

    /**
     * Exact 1000x5000 px specs make the recycler create child views for the rows that fit, since a
     * list that has only been set up has had no layout pass; the same list is returned so calls
     * can be chained.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Searches the view tree depth first for a TextView whose text contains the given string; a
     * partial phrase is enough to match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the most recent dialog counts, and it must still be showing.
     */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void rowsAlternateAndTapOpensReader() {
        HalamanUtama home = AppStartTest.launch();
        RecyclerView list = laidOut(home.findViewById(R.id.halaman_utama_recycleView));
        // Row 0 uses the even background and row 1 the odd one, following the parity of the
        // position.
        View even = list.getChildAt(0).findViewById(R.id.card_view);
        View odd = list.getChildAt(1).findViewById(R.id.card_view);
        assertEquals(R.drawable.latar_surat_genap, shadowOf(even.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.latar_surat_ganjil, shadowOf(odd.getBackground()).getCreatedFromResId());
        assertEquals("2 ayat", ((TextView) list.getChildAt(1).findViewById(R.id.jumlah_ayat)).getText().toString());
        // Row 1 is surah 9 in the bundled data, so the reader intent carries 9 under "surat".
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Halaman.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("surat", 0));
    }

    @Test
    public void searchNarrowsListAndClosingRestoresIt() {
        HalamanUtama home = AppStartTest.launch();
        SearchView search = home.findViewById(R.id.halaman_utama_searchView);
        View title = home.findViewById(R.id.halaman_utama_custom_toolbar_text);
        search.setIconified(false);
        assertEquals(View.GONE, title.getVisibility());
        // Each query replaces the last one; "tauhid" leaves only Al-Ikhlas and "Subuh" puts surah
        // 113 first.
        search.setQuery("tauhid", false);
        assertEquals(1, home.items.size());
        assertEquals("Al-Ikhlas", home.items.get(0).surahName);
        search.setQuery("Subuh", false);
        assertEquals(113, home.items.get(0).surahNumber);
        // A query without a match empties the rows on screen too.
        RecyclerView list = laidOut(home.findViewById(R.id.halaman_utama_recycleView));
        search.setQuery("tidak ada", false);
        assertTrue(home.items.isEmpty());
        assertEquals(0, laidOut(list).getChildCount());
        // Clearing and collapsing put all five rows back and show the title again.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(5, home.items.size());
    }

    @Test
    public void lastReadCardOpensReaderAtBookmark() {
        // Saved before launch, so the card is built from this mark when the screen is created.
        AppUtils.saveString(RuntimeEnvironment.getApplication(), "tanda", "112:3");
        HalamanUtama home = AppStartTest.launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.halaman_utama_card_view).getVisibility());
        TextView text = home.findViewById(R.id.halaman_utama_judul_baca_terakhir);
        assertTrue(text.getText().toString().endsWith("pada surat Al-Ikhlas ayat ke 3."));
        // The continue button passes both the surah number and the whole mark string to the
        // reader.
        home.findViewById(R.id.halaman_utama_lanjut_baca).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(112, opened.getIntExtra("surat", 0));
        assertEquals("112:3", opened.getStringExtra("tanda"));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        HalamanUtama home = AppStartTest.launch();
        // With no mark stored, the card is hidden and the guide item only shows a dialog without
        // starting any activity.
        assertEquals(View.GONE, home.findViewById(R.id.halaman_utama_card_view).getVisibility());
        Toolbar toolbar = home.findViewById(R.id.halaman_utama_toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.halaman_menu_night_mode).isVisible());
        shadowOf(home).clickMenuItem(R.id.halaman_utama_info_panduan);
        assertTrue(dialogShows("Tidak ada ayat yang di tandai"));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.halaman_utama_tampilkan_langganan_premium);
        assertEquals(LanggananPremium.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.halaman_utama_rating_aplikasi);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.lanrera.lengkaplite"));
        shadowOf(home).clickMenuItem(R.id.halaman_utama_bantu_promosikan_aplikasi);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install yuk aplikasi Al-Quran Lite"));
        shadowOf(home).clickMenuItem(R.id.halaman_utama_info_kebijakan_privasi);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertTrue(privacy.getDataString().contains("privasi"));

        // Once a mark exists, the same menu item opens the reader at it.
        AppUtils.saveString(home, "tanda", "9:2");
        shadowOf(home).clickMenuItem(R.id.halaman_utama_info_panduan);
        Intent resume = shadowOf(home).getNextStartedActivity();
        assertEquals(9, resume.getIntExtra("surat", 0));
        assertEquals("9:2", resume.getStringExtra("tanda"));
    }

    @Test
    public void olderDatabaseIsDeletedAndClosingDialogShown() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("asro_al_quran.db");
        // Creates a version-3 database at the same path, older than the bundled version 4 checked
        // below.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(3);
        old.close();
        HalamanUtama home = AppStartTest.launch();
        assertTrue(dialogShows("Ada pembaruan basis data"));
        assertTrue(dialogShows("Tutup Aplikasi"));
        // Launch deletes the older file and shows a dialog offering to close the app.
        assertFalse(file.exists());
        // The next start copies the bundled database again.
        SQLiteDatabase fresh = new DatabaseHelper(home).getReadableDatabase();
        assertEquals(4, fresh.getVersion());
        assertEquals(5, android.database.DatabaseUtils.queryNumEntries(fresh, "asro_surat"));
        fresh.close();
    }
}
