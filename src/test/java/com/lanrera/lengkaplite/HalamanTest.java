/*
 * Drives the reader screen, which is opened by an intent carrying "surat" and optionally "tanda",
 * a "surah:verse" string. It checks how verses are listed, search filtering, the latin and
 * translation toggles kept in preferences, saving a mark and jumping to it, and the share and menu
 * intents. The verse list, subtitle and recycler view are static fields on Halaman, so each
 * assertion reads whichever reader was opened last. Rows are inspected after laidOut gives the
 * recycler a fixed size, and dialogs are checked through the latest shown dialog.
 */
package com.lanrera.lengkaplite;

import static com.lanrera.lengkaplite.HalamanUtamaTest.dialogShows;
import static com.lanrera.lengkaplite.HalamanUtamaTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.premium.ads.VerseItem;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HalamanTest {

    /**
     * Sets up the reader and drains the main looper, so posted work such as filling the list and
     * scrolling to the mark has run before returning.
     */
    static Halaman open(int surah, String mark) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Halaman.class).putExtra("surat", surah);
        if (mark != null) {
            intent.putExtra("tanda", mark);
        }
        Halaman reader = Robolectric.buildActivity(Halaman.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static MenuItem menuItem(Halaman reader, int id) {
        return ((Toolbar) reader.findViewById(R.id.halaman_toolbar)).getMenu().findItem(id);
    }

    @Test
    public void showsVersesWithOpeningRowExceptForSurahsOneAndNine() {
        // Surah 112 lists five items, an opening row at verse 0 and verses 1 to 4, so index 4
        // holds verse 4.
        Halaman reader = open(112, null);
        assertEquals("Al-Ikhlas | الإخلاص", Halaman.subtitle.getText().toString());
        assertEquals(5, Halaman.ayatList.size());
        VerseItem opening = Halaman.ayatList.get(0);
        assertEquals(112, opening.surahNumber);
        assertEquals(0, opening.verseNumber);
        assertEquals(" (QS. Al-Ikhlas : 4)", Halaman.ayatList.get(4).reference);
        RecyclerView list = laidOut(Halaman.recyclerView);
        View first = list.getChildAt(0);
        // The opening row hides its verse container and shows only the opening Arabic and Latin
        // texts.
        assertEquals(View.GONE, first.findViewById(R.id.ayat_container).getVisibility());
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(first, R.id.arab));
        assertEquals("Bismillāhir-raḥmānir-raḥīm", text(first, R.id.latin));
        // Child 2 is verse 2, because child 0 is the opening row.
        View second = list.getChildAt(2);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ayat_container).getVisibility());
        assertEquals("2", text(second, R.id.nomor_ayat));
        assertEquals("اللَّهُ الصَّمَدُ 2", text(second, R.id.arab));
        assertEquals("2. Allah tempat bergantung segala sesuatu.", text(second, R.id.terjemah));

        // Surah 1 gets no opening row, so its first item is verse 1 and seven items remain; surah
        // 9 likewise lists only its two verses.
        open(1, null);
        assertEquals(7, Halaman.ayatList.size());
        assertEquals(1, Halaman.ayatList.get(0).verseNumber);
        open(9, null);
        assertEquals(2, Halaman.ayatList.size());
        assertEquals("At-Taubah | التوبة", Halaman.subtitle.getText().toString());
    }

    @Test
    public void searchFindsByTranslationNumberAndArabicThenCloses() {
        Halaman reader = open(112, null);
        SearchView search = reader.findViewById(R.id.halaman_searchView);
        // Expanding the search hides the subtitle.
        search.setIconified(false);
        assertEquals(View.GONE, Halaman.subtitle.getVisibility());
        // Matches by translation text, then by verse number, then by Arabic text; each query
        // replaces the previous result rather than narrowing it.
        search.setQuery("Esa", false);
        assertEquals(1, Halaman.ayatList.size());
        assertEquals(1, Halaman.ayatList.get(0).verseNumber);
        search.setQuery("3", false);
        assertEquals(3, Halaman.ayatList.get(0).verseNumber);
        search.setQuery("الصَّمَدُ", false);
        assertEquals(2, Halaman.ayatList.get(0).verseNumber);
        assertEquals(1, laidOut(Halaman.recyclerView).getChildCount());
        search.setQuery("Musa", false);
        // A query with no match leaves no rows on screen.
        assertEquals(0, laidOut(Halaman.recyclerView).getChildCount());
        // Clearing the query and collapsing the search restore all five items and the subtitle.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(View.VISIBLE, Halaman.subtitle.getVisibility());
        assertEquals(5, Halaman.ayatList.size());
    }

    @Test
    public void latinAndTranslationTogglesPersistAndHideTexts() {
        Halaman reader = open(112, null);
        MenuItem latin = menuItem(reader, R.id.latin);
        // Both toggles start checked by default.
        assertTrue(latin.isChecked());
        reader.onOptionsItemSelected(latin);
        reader.onOptionsItemSelected(menuItem(reader, R.id.terjemah));
        assertFalse(latin.isChecked());
        assertFalse(AppUtils.getBoolean(reader, "latin", true));
        assertFalse(AppUtils.getBoolean(reader, "terjemah", true));
        // Child 1 is verse 1, with both texts hidden after the two toggles.
        View row = laidOut(Halaman.recyclerView).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.latin).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.terjemah).getVisibility());
        // A new reader reads the saved off state back into the menu checks.
        Halaman again = open(112, null);
        assertFalse(menuItem(again, R.id.latin).isChecked());
        assertFalse(menuItem(again, R.id.terjemah).isChecked());
        again.onOptionsItemSelected(menuItem(again, R.id.latin));
        // Toggling again stores true and shows the Latin text again.
        assertTrue(AppUtils.getBoolean(again, "latin", false));
        assertEquals(View.VISIBLE, laidOut(Halaman.recyclerView).getChildAt(1).findViewById(R.id.latin).getVisibility());
    }

    @Test
    public void bookmarkButtonSavesHighlightsAndConfirms() {
        Halaman reader = open(112, null);
        // With no mark stored, the mark menu item only shows a dialog.
        reader.onOptionsItemSelected(menuItem(reader, R.id.tanda));
        assertTrue(dialogShows("Tidak ada ayat yang di tandai"));
        // Tapping the mark button on verse 2 stores "112:2" and confirms it in a dialog.
        laidOut(Halaman.recyclerView).getChildAt(2).findViewById(R.id.tandai).performClick();
        assertEquals("112:2", AppUtils.getString(reader, "tanda", ""));
        assertTrue(dialogShows("Anda telah menandai surat ke 112 (Al-Ikhlas | الإخلاص) ayat ke 2"));
        RecyclerView list = laidOut(Halaman.recyclerView);
        // The marked row uses the active drawable and the other rows the inactive one.
        assertEquals(R.drawable.ic_tanda_aktif, shadowOf(list.getChildAt(2).findViewById(R.id.tandai).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_tanda_mati, shadowOf(list.getChildAt(1).findViewById(R.id.tandai).getBackground()).getCreatedFromResId());
        // With a mark in another surah, the menu item reloads this reader on surah 1 in place.
        AppUtils.saveString(reader, "tanda", "1:3");
        reader.onOptionsItemSelected(menuItem(reader, R.id.tanda));
        assertEquals(7, Halaman.ayatList.size());
        assertEquals("Al-Fatihah | الفاتحة", Halaman.subtitle.getText().toString());
        // Toggling latin afterwards keeps the surah from the mark, not the one from the intent.
        reader.onOptionsItemSelected(menuItem(reader, R.id.latin));
        assertEquals("Al-Fatihah | الفاتحة", Halaman.subtitle.getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void bookmarkPositionShiftsForSurahsOneAndNineAndBadMarkIsIgnored() {
        // On a 320x240 dp screen only a few rows fit, so the scroll shows in the first visible
        // position. "1:3" lands at index 2 because surah 1 has no opening row, and "108:2" also
        // lands at index 2 because the opening row sits ahead of verse 1.
        open(1, "1:3");
        assertEquals(2, ((LinearLayoutManager) Halaman.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        open(108, "108:2");
        assertEquals(2, ((LinearLayoutManager) Halaman.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // A mark whose verse part is not a number is ignored: all four items load and the list
        // stays at the top.
        open(108, "108:x");
        assertEquals(4, Halaman.ayatList.size());
        assertEquals(0, ((LinearLayoutManager) Halaman.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void shareVerseAndMenuOpenTheirIntents() {
        Halaman reader = open(112, null);
        // Sharing verse 2 starts a chooser whose inner intent joins the Arabic, Latin and
        // translation texts with CRLF pairs.
        laidOut(Halaman.recyclerView).getChildAt(2).findViewById(R.id.bagikan_ayat).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The double space comes from the reference text, which begins with a space, as in " (QS.
        // Al-Ikhlas : 4)" above.
        assertEquals("Bagikan  (QS. Al-Ikhlas : 2) ayat 2 melalui:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("اللَّهُ الصَّمَدُ 2\r\n\r\n2. Allāhuṣ-ṣamad\r\n\r\nArtinya:\r\n2. Allah tempat"));
        assertTrue(shared.contains("Sumber: Al-Quran Lite"));

        // getNextStartedActivity consumes one started intent per call, so each check must follow
        // its own menu click.
        reader.onOptionsItemSelected(menuItem(reader, R.id.langganan_premium));
        assertEquals(LanggananPremium.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        reader.onOptionsItemSelected(menuItem(reader, R.id.rating));
        assertTrue(shadowOf(reader).getNextStartedActivity().getDataString().endsWith("id=com.lanrera.lengkaplite"));
        reader.onOptionsItemSelected(menuItem(reader, R.id.bagikan));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).getNextStartedActivity().getAction());
        reader.onOptionsItemSelected(menuItem(reader, R.id.kebijakan_privasi));
        assertTrue(shadowOf(reader).getNextStartedActivity().getDataString().contains("privasi"));
    }
}
