/*
 * Filters the home screen's surah list as the search text changes. Each call clears host.items and
 * finds the surahs whose no, arab, latin, id or kata_kunci column contains the trimmed text. It
 * then counts each match's rows in asro_ayat, adds one SurahItem per match and rebinds the
 * adapter.
 */
package app.premium.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrera.lengkaplite.HalamanUtama;

import search.ToolbarCallback;

public final class SearchCallback implements ToolbarCallback {
    public final HalamanUtama activity;
    
    public SearchCallback(HalamanUtama activity) {
        this.activity = activity;
    }
    
    @Override
    public void onQueryChanged(String query) {
        HalamanUtama host = activity;

        host.items.clear();
        Cursor surahCursor = null;
        Cursor query1 = null;
        try {
            // Example: " 2 " becomes the pattern "%2%", matching any of these columns that
            // contains 2, such as the numbers 2, 12 or 20; an empty query gives "%%".
            surahCursor = ((SQLiteDatabase) host.databaseHelper.value).rawQuery("select * from asro_surat where no like ? or arab like ? or latin like ? or id like ? or kata_kunci like ?", new String[]{"%" + query.trim() + "%", "%" + query.trim() + "%", "%" + query.trim() + "%", "%" + query.trim() + "%", "%" + query.trim() + "%"});
            while (surahCursor.moveToNext()) {
                // Only one verse cursor is open at a time: the previous one is closed before the
                // next query, and the finally block closes the last one.
                if (query1 != null) {
                    query1.close();
                }
                query1 = ((SQLiteDatabase) host.databaseHelper.value).rawQuery("select ayat from asro_ayat where surat=?", new String[]{Integer.toString(surahCursor.getInt(0))});
                query1.moveToFirst();
                int suratNo = surahCursor.getInt(0);
                // The verse count is the number of asro_ayat rows for that surah; column 0 holds
                // its number and column 2 its name.
                int jumlahAyat = query1.getCount();
                String namaSurat = surahCursor.getString(2);
                host.items.add(new SurahItem(suratNo, jumlahAyat, namaSurat));
            }
        } catch (Exception e) {
        } finally {
            if (surahCursor != null) {
                surahCursor.close();
            }
            if (query1 != null) {
                query1.close();
            }
        }

        // The adapter is re-set and notified, also when no surah matched.
        host.recyclerView.setAdapter(host.adapter);
        host.adapter.notifyDataSetChanged();
    }

}
