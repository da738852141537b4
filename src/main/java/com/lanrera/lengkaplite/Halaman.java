/*
 * An activity that shows one surah's verses in a RecyclerView. loadAyat reads them from a local
 * SQLite database and turns them into VerseItem rows. onCreate reads the surah number and an
 * optional "surah:ayat" mark from the Intent, sets up the toolbar, search view and ads, opens the
 * database and loads the verses. Menu items toggle the Latin and translation preferences, jump to
 * the saved mark, or open the premium, rating, sharing and privacy pages, and Back may show an
 * interstitial ad before leaving. The RecyclerView, adapter, database holder, subtitle and verse
 * list are static, so loadAyat works on whatever the most recently created instance stored.
 */
package com.lanrera.lengkaplite;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenu;
import androidx.core.view.MenuCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.admob.AdView;
import app.admob.AdViewBase;
import app.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.na;
import com.google.android.gms.internal.measurement.Holder;

import app.compat.DelegatingCallback;

import app.premium.ads.AdEventForwarder;
import app.premium.ads.AdManager;
import app.premium.ads.ContentAdapter;
import app.premium.ads.DatabaseHelper;
import app.premium.ads.HalamanReadyCallback;
import app.premium.ads.VerseItem;

import java.util.ArrayList;
import java.util.Objects;

import clicks.ClickListener;

import r2.K_2;

import app.util.AppUtils;

public class Halaman extends AppCompatActivity {

    /**
     * The surah shown now; it is set from the Intent in onCreate and changed when the reader jumps
     * to the saved mark.
     */
    public int surah;

    public SearchView searchView;

    /**
     * These are static so that the static loadAyat can reach them; every new Halaman overwrites
     * them in onCreate.
     */
    public static RecyclerView recyclerView;
    public static ContentAdapter adapter;
    public static Holder database;
    /**
     * The adapter's backing list; loadAyat clears and refills it in place, so the adapter sees new
     * rows without being given a new list.
     */
    public static final ArrayList<VerseItem> ayatList = new ArrayList<VerseItem>();

    /**
     * These mirror the "latin" and "terjemah" preferences (default true) and set the checked state
     * of the matching menu items.
     */
    public boolean showLatin;
    public boolean showTranslation;

    public static TextView subtitle;

    /**
     * Created in onCreate and null before that, so the lifecycle methods check it before use.
     */
    public AdManager ads = null;

    /**
     * Replaces ayatList with the rows for surah surat and sets the subtitle to that surah's "latin
     * | arab" names.
     */
    public static void loadAyat(int surat) {
        ArrayList list = ayatList;
        list.clear();

        try {
            // The first five placeholders are all "1", so the first half of the union selects
            // verse 1 of surah 1. The last three are surat, so the second half selects every verse
            // of the shown surah.
            String[] args = new String[]{"1", "1", "1", "1", "1", Integer.toString(surat), Integer.toString(surat), Integer.toString(surat)};
            Cursor cursor = ((SQLiteDatabase) Halaman.database.value).rawQuery("select asro_ayat.surat,asro_ayat.ayat,asro_ayat.arab,asro_ayat.latin,asro_id.terjemah,asro_surat.arab,asro_surat.latin,asro_surat.id from asro_ayat inner join asro_id on asro_ayat.ayat=asro_id.ayat inner join asro_surat on asro_ayat.surat=asro_surat.no where asro_ayat.surat=? and asro_id.surat=? and asro_ayat.ayat=? and asro_id.ayat=? and asro_surat.no=? union all select asro_ayat.surat,asro_ayat.ayat,asro_ayat.arab,asro_ayat.latin,asro_id.terjemah,asro_surat.arab,asro_surat.latin,asro_surat.id from asro_ayat inner join asro_id on asro_ayat.ayat=asro_id.ayat inner join asro_surat on asro_ayat.surat=asro_surat.no where asro_ayat.surat=? and asro_id.surat=? and asro_surat.no=?", args);
            // failure records a read error so that any error from closing the cursor is attached
            // to it as suppressed instead of replacing it.
            Throwable failure = null;

            try {
                int row = 0;

                String title;
                // title is rebuilt from each row and keeps the last row's names; with no rows it
                // stays "".
                for (title = ""; cursor.moveToNext(); ++row) {
                    title = cursor.getString(6) + " | " + cursor.getString(5);
                    // Row 0 comes from the first half of the union, verse 1 of surah 1. For other
                    // surahs it becomes an opening item numbered 0 with an empty reference.
                    if (row == 0) {
                        // Surah 1 and 9 get no opening row
                        if (surat != 1 && surat != 9) {
                            list.add(new VerseItem(title, surat, 0, cursor.getString(2), cursor.getString(3), cursor.getString(4), ""));
                        }
                    } else {
                        // Later rows are the surah's own verses, each given a reference such as "
                        // (QS. name : 5)" built from the surah's Latin name and the verse number.
                        int suratNumber = cursor.getInt(0);
                        int ayatNumber = cursor.getInt(1);
                        String arab = cursor.getString(2);
                        String latin = cursor.getString(3);
                        String terjemah = cursor.getString(4);
                        list.add(new VerseItem(title, suratNumber, ayatNumber, arab, latin, terjemah, " (QS. " + cursor.getString(6) + " : " + cursor.getString(1) + ")"));
                    }
                }

                // This is reached only when every row was read; an exception skips it and leaves
                // the previous subtitle in place.
                subtitle.setText(title);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                if (cursor != null) {
                    if (failure != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                        }
                    } else {
                        cursor.close();
                    }
                }

            }
        } catch (Exception e) {
        }

        // Every exception, including the rethrown one, ends in the outer catch. The adapter is
        // attached and notified only when rows were loaded; otherwise the RecyclerView keeps
        // its previous state.
        if (!list.isEmpty()) {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.halaman);
        LanggananPremium.startBillingConnection(this, this, null, null);
        this.showLatin = AppUtils.getPrefs(this).getBoolean("latin", true);
        this.showTranslation = AppUtils.getPrefs(this).getBoolean("terjemah", true);
        Intent intent = this.getIntent();
        BaseBundle extras = intent.getExtras();
        // The Intent must carry extras, or requireNonNull throws. If the "surat" key is missing,
        // getInt returns 0.
        Objects.requireNonNull(extras);
        this.surah = extras.getInt("surat");
        Toolbar toolbar = this.findViewById(R.id.halaman_toolbar);
        Halaman.subtitle = toolbar.findViewById(R.id.halaman_utama_custom_toolbar_text);
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetEndWithActions(0);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setElevation(0.0F);
        actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(null);
        this.searchView = this.findViewById(R.id.halaman_searchView);
        ((ImageView) this.searchView.findViewById(R.id.search_mag_icon)).setColorFilter(Color.parseColor("#FFFFFF"));
        this.searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        this.ads = new AdManager(this, this);
        // Ad loading starts before the list is set up and does not wait for the verses.
        this.ads.loadAds(false, true);
        recyclerView = this.findViewById(R.id.halaman_recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        // This scroll is requested before loadAyat attaches the adapter; LinearLayoutManager holds
        // it as a pending position for the next layout.
        try {
            extras = intent.getExtras();
            Objects.requireNonNull(extras);
            // "tanda" holds "surah:ayat". Surahs 1 and 9 have no opening row, so their ayat shifts
            // down by one: "2:5" gives position 5 and "9:5" gives 4. The list scrolls to the position only
            // when the mark belongs to the shown surah. Malformed marks are ignored by the catch.
            String mark = extras.getString("tanda");
            if (mark != null) {
                String[] parts = mark.split(":");
                int markedSurah = Integer.parseInt(parts[0]);
                int position = 0;
                if (markedSurah != 1 && markedSurah != 9) {
                    position = Integer.parseInt(parts[1]);
                } else {
                    position = Integer.parseInt(parts[1]) - 1;
                }

                if (this.surah == markedSurah) {
                    recyclerView.scrollToPosition(position);
                }
            }
        } catch (Exception e) {
        }

        // The adapter wraps the shared ayatList before loadAyat fills it; loadAyat attaches it
        // only once rows exist.
        adapter = new ContentAdapter(this, ayatList);
        // The new holder replaces the static database before it is opened, so loadAyat and
        // onDestroy use this activity's helper.
        Holder holder = new Holder(this);
        database = holder;

        try {
            // A failure to open the database is ignored here and leaves holder.value as the
            // constructor set it.
            holder.value = ((DatabaseHelper) holder.helper).getReadableDatabase();
        } catch (Exception e) {
        }

        // This has to follow opening the database. If the query fails, loadAyat's own catch
        // absorbs the error, which leaves the list empty and the adapter unattached.
        loadAyat(this.surah);
        this.searchView.setQueryHint("Cari ayat atau terjemah");
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        this.searchView.setOnCloseListener(new HalamanReadyCallback(this));
        this.searchView.setOnSearchClickListener(new ClickListener(this, 5));
        this.searchView.setOnQueryTextListener(new DelegatingCallback(this, 12));
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        // Connects the search view to this activity's searchable configuration from SearchManager.
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.halaman_menu, menu);
        // Group dividers use SupportMenu when the menu is one, otherwise MenuCompat on API 28 and
        // later; older framework menus get no dividers.
        if (menu instanceof SupportMenu) {
            ((SupportMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MenuCompat.setGroupDividerEnabled(menu, true);
        }

        // Items are only ever checked here, to match the saved toggles; a false setting leaves the
        // item as the menu resource defines it.
        if (this.showLatin) {
            menu.findItem(R.id.latin).setChecked(true);
        }

        if (this.showTranslation) {
            menu.findItem(R.id.terjemah).setChecked(true);
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        AdManager manager = this.ads;
        if (manager != null) {
            // The banner is torn down before super.onDestroy, while the activity still exists.
            manager.destroyBanner(true);
        }

        // The database this screen opened in onCreate is closed with it; a newer reader's stays.
        if (database != null && ((DatabaseHelper) database.helper).context == this) {
            ((DatabaseHelper) database.helper).close();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search view is open, Back only iconifies it; otherwise the page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!this.searchView.isIconified()) {
                this.searchView.setIconified(true);
            } else {
                AdManager manager = this.ads;
                // Stored on the manager so that the no-ad branches below finish this activity
                // through this callback.
                manager.activityHolder = new HalamanReadyCallback(this);
                AppCompatActivity context = (AppCompatActivity) manager.context;
                // An interstitial is tried only when ads can be shown, ads are enabled and the
                // "iklan_interstisial" preference (default true) is on. Otherwise the page
                // finishes at once.
                if (AppUtils.canShowAd(context) && AppUtils.isAdsEnabled(context) && AppUtils.getBoolean(context, "iklan_interstisial", true)) {
                    InterstitialAd interstitialAd = (InterstitialAd) manager.interstitialAd;
                    if (interstitialAd != null) {
                        AdEventForwarder forwarder = new AdEventForwarder(manager);
                        // An AdEventForwarder for the manager is attached to the loaded ad through
                        // its remote interface before the ad is shown. A RemoteException is
                        // logged, and the ad is shown anyway.
                        na ad = (na) interstitialAd;

                        try {
                            K_2 remote = ad.c;
                            if (remote != null) {
                                remote.E3(new r2.s_2(forwarder));
                            }
                        } catch (RemoteException e) {
                            v2.i_2.k("#007 Could not call remote method.", e);
                        }

                        ((InterstitialAd) manager.interstitialAd).show((AppCompatActivity) manager.activity);
                    } else {
                        ((HalamanReadyCallback) manager.activityHolder).activity.finish();
                    }
                } else {
                    ((HalamanReadyCallback) manager.activityHolder).activity.finish();
                }
            }

            // Back is consumed on every branch, so the default Back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tanda) {
            // The saved mark is a "surah:ayat" string in preferences; an empty value shows a
            // dialog instead of jumping.
            if (!AppUtils.getPrefs(this).getString("tanda", "").isEmpty()) {
                String[] s = AppUtils.getPrefs(this).getString("tanda", "").split(":");
                int markedSurah = Integer.parseInt(s[0]);
                // The same shift as in onCreate applies: surahs 1 and 9 lack the opening row, so
                // "9:5" scrolls to position 4.
                if (markedSurah != 1 && markedSurah != 9) {
                    recyclerView.scrollToPosition(Integer.parseInt(s[1]));
                } else {
                    recyclerView.scrollToPosition(Integer.parseInt(s[1]) - 1);
                }

                // Unlike onCreate, this switches the page to the marked surah. surah is updated so
                // that later toggles reload the marked surah rather than the old one.
                this.surah = markedSurah;
                loadAyat(Integer.parseInt(s[0]));
            } else {
                AppUtils.showDialog(this, "Tidak ada ayat yang di tandai", 4, null, "OK", null);
            }

            return true;
        } else if (item.getItemId() == R.id.latin) {
            // The new setting is the opposite of the item's current check state; it is saved to
            // preferences and the item is updated to match.
            boolean checked = item.isChecked();
            if (checked) {
                this.showLatin = false;
                AppUtils.saveBoolean(this, "latin", false);
                item.setChecked(false);
            } else {
                this.showLatin = true;
                AppUtils.saveBoolean(this, "latin", true);
                item.setChecked(true);
            }

            // Requests a scroll to the current first visible row, then reloads the same surah,
            // which re-attaches the adapter.
            RecyclerView list = recyclerView;
            RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            list.scrollToPosition(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            loadAyat(this.surah);
            return true;
        } else if (item.getItemId() == R.id.terjemah) {
            // This works like the Latin toggle, using the showTranslation flag and the "terjemah"
            // preference.
            boolean checked = item.isChecked();
            if (checked) {
                this.showTranslation = false;
                AppUtils.saveBoolean(this, "terjemah", false);
                item.setChecked(false);
            } else {
                this.showTranslation = true;
                AppUtils.saveBoolean(this, "terjemah", true);
                item.setChecked(true);
            }

            RecyclerView list = recyclerView;
            RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            list.scrollToPosition(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            loadAyat(this.surah);
            return true;
        } else if (item.getItemId() == R.id.langganan_premium) {
            Intent premium = new Intent(this, LanggananPremium.class);
            this.startActivity(premium);
            return true;
        } else if (item.getItemId() == R.id.rating) {
            Intent view = new Intent(Intent.ACTION_VIEW);
            view.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanrera.lengkaplite"));
            this.startActivity(view);
            return true;
        } else if (item.getItemId() == R.id.bagikan) {
            // Shares the app name and its Play Store listing as plain text through a chooser.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String text = "Install yuk aplikasi " + this.getResources().getString(R.string.app_name) + "\r\n\r\nBerikut link Play Storenya:\r\nhttps://play.google.com/store/apps/details?id=com.lanrera.lengkaplite\r\n\ufe0f\r\nSilahkan bagikan, semoga sehat selalu & dimudahkan rezekinya. Aamiin.";
            share.putExtra(Intent.EXTRA_TEXT, text);
            text = "Bagikan Aplikasi Melalui:";
            Intent chooser = Intent.createChooser(share, text);
            this.startActivity(chooser);
            return true;
        } else if (item.getItemId() == R.id.kebijakan_privasi) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Opens the privacy policy page in a Custom Tab.
            builder.build().launchUrl(this, Uri.parse("https://developer.example/privasi/al-quran-lite"));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause; any exception from pause is dropped.
        AdManager manager = this.ads;
        if (manager != null) {
            AdViewBase banner = (AdView) manager.bannerView;
            if (banner != null) {
                try {
                    banner.pause();
                } catch (Exception e) {
                }
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the banner after super.onResume, the reverse of onPause's order; any exception
        // is dropped.
        AdManager manager = this.ads;
        if (manager != null) {
            AdViewBase banner = (AdView) manager.bannerView;
            if (banner != null) {
                try {
                    banner.resume();
                } catch (Exception e) {
                }
            }
        }

    }
}
