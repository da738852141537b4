/*
 * Builds the main screen: a list of surahs read from a bundled SQLite database, plus a search
 * field, a banner ad, an in-app review request and an update check. onCreate opens the database
 * into databaseHelper.value, then fills the shared items list through loadSuratList and binds it
 * to the RecyclerView through the adapter. onStart and loadSuratList both read the "tanda"
 * preference, stored as "surat:ayat", to show a card that resumes reading. The review request
 * started in onCreate reports to a HomeCallback, and reviewInfo is read when Back is pressed with
 * the search field closed. The banner and the update manager follow the lifecycle: they are
 * resumed in onResume, paused in onPause and released in onDestroy, where the database helper is
 * also closed.
 */
package com.lanrera.lengkaplite;

import app.admob.AdView;
import app.admob.AdViewBase;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.appcompat.app.ActionBar;

import appupdate.UpdateManager;

import androidx.appcompat.app.AppCompatActivity;

import binding.BoundRequest;
import binding.ServiceBinder;

import clicks.ClickListener;

import app.premium.ads.AdManager;
import app.premium.ads.AppUpdateListener;
import app.premium.ads.ContentAdapter;
import app.premium.ads.DatabaseHelper;
import app.premium.ads.HomeCallback;
import core.InstallProgressListener;
import app.premium.ads.OpenSurahListener;
import app.premium.ads.SearchCallback;
import app.premium.ads.SurahItem;

import errors.ReviewErrors;

import failure.StatusException;

import logging.PlayLog;

import androidx.core.internal.view.SupportMenu;

import androidx.core.view.MenuCompat;

import app.util.AppUtils;

import androidx.core.content.ContextCompat;

import review.ReviewCallbackTask;
import review.ReviewData;
import review.ReviewInfoImpl;
import review.ReviewManagerImpl;
import review.ReviewResultReceiver;

import app.tracking.ClickLogTask;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import app.text.Strings;

import update.SubscriptionHelper;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.Holder;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class HalamanUtama extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    /**
     * The same list instance is handed to adapter.items in onCreate, so clearing or adding here
     * changes what the adapter shows without any copying.
     */
    public final ArrayList<SurahItem> items = new ArrayList<SurahItem>();
    /**
     * helper is cast to DatabaseHelper and value holds the readable SQLiteDatabase. If opening
     * throws in onCreate, value is not assigned, and the queries in loadSuratList and onStart then
     * fail inside their own catch blocks.
     */
    public Holder databaseHelper;
    public SearchView searchView;
    public HalamanUtama activity;
    /**
     * value holds the ReviewManagerImpl and helper is read as a Handler in onKeyDown; the field is
     * null until onCreate sets it.
     */
    public Holder reviewManager = null;
    /**
     * Checked in onKeyDown: while it is null, Back moves the task to the background instead of
     * showing the review dialog.
     */
    public ReviewData reviewInfo = null;
    public SubscriptionHelper subscriptionHelper = null;
    public AdManager banner = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.halaman_utama);

        activity = HalamanUtama.this;

        // Jalankan tugas status dan mulai koneksi billing
        SearchCallback callback = new SearchCallback(activity);
        // The "status" task runs on a plain background thread so that onCreate is not blocked by
        // it.
        ClickLogTask statusTask = new ClickLogTask("status", activity, null, callback);
        new Thread(statusTask).start();

        // Null button and message mean the billing setup has no views to update from this screen;
        // the call also replaces the static LanggananPremium.billingClient.
        LanggananPremium.startBillingConnection(activity, this, null, null);

        // Set Toolbar/ActionBar
        Toolbar toolbar = findViewById(R.id.halaman_utama_toolbar);
        TextView myTitle = toolbar.findViewById(R.id.halaman_utama_custom_toolbar_text);
        myTitle.setText(getResources().getString(R.string.app_name));

        // Buat agar toolbar agar tidak ke tengah
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetEndWithActions(0);

        // Pasang Toolbar
        setSupportActionBar(toolbar);

        // Kosongkan title dan set elevation
        ActionBar ab = getSupportActionBar();
        // requireNonNull throws at once if no action bar exists; setSupportActionBar just above
        // installs the toolbar as the action bar.
        Objects.requireNonNull(ab).setElevation(0);
        ab = getSupportActionBar();
        Objects.requireNonNull(ab).setTitle(null);

        // Buat icon search berwarna putih
        searchView = findViewById(R.id.halaman_utama_searchView);
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        // Recolours the search magnifier icon found by the support library's internal view id.
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));

        // Buat garis bawah kursor yang blok menjadi transparan
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));

        // Set RecyclerView
        recyclerView = findViewById(R.id.halaman_utama_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ContentAdapter();
        // The adapter is not attached here; loadSuratList attaches it only once at least one surah
        // has been loaded.
        adapter.context = activity;
        adapter.items = items;

        // Buka database
        databaseHelper = new Holder(activity);
        // An open failure is swallowed so the screen still builds, only with an empty list.
        try {
            databaseHelper.value = ((DatabaseHelper) databaseHelper.helper).getReadableDatabase();
        } catch (Exception e) {
            // Do Nothing
        }

        // Load item surat quran ke RecyclerView
        loadSuratList();

        // Set hint teks tampil pada kolom Search
        searchView.setQueryHint("Cari surat");
        // Without this cap, the expanded search field would not stretch across the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Aksi ketika menekan tombol close
        searchView.setOnCloseListener(new HomeCallback(this, 2));

        // Aksi ketika mengklik kolom searchview
        searchView.setOnSearchClickListener(new ClickListener(this, 6));

        // Aksi tombol search ditekan
        searchView.setOnQueryTextListener(new SearchCallback(activity));

        // Inisialisasi searchView
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        ComponentName componentName = activity.getComponentName();
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
        // Connects the search view to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(searchableInfo);

        // Tambahkan iklan banner
        banner = new AdManager(this, activity);
        // The stored "banner_dapat_dilipat" preference, default false, is passed as the first
        // flag; the second flag is always false here.
        banner.loadAds(AppUtils.getBoolean(activity, "banner_dapat_dilipat", false), false);

        // Inisialisasi Review Manager
        Context context = activity.getApplicationContext();
        // getApplicationContext can return null, so the activity itself is used as the fallback
        // context.
        if (context == null) {
            context = activity;
        }

        reviewManager = new Holder(new ReviewManagerImpl(context));

        // Request Review
        ReviewManagerImpl reviewClient = (ReviewManagerImpl) reviewManager.value;
        // Logs the package name through the review manager's shared logger before the request
        // starts.
        PlayLog log = ReviewManagerImpl.LOG;
        log.info("requestInAppReview (%s)", new Object[]{reviewClient.packageName});
        ServiceBinder binder = reviewClient.binder;
        Task taskReviewInfo;
        // A null binder means no Play Store service is available, so the request is never sent.
        if (binder == null) {
            // Play Store tidak tersedia, buat task yang gagal
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLog.format(log.tag, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap messages = ReviewErrors.messages;
            // Builds the error text for code -1; when ReviewErrors.messages has no entry for -1,
            // the detail part is the empty string, otherwise it is the message plus a reference
            // taken from ReviewErrors.anchors.
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    !messages.containsKey(-1) ? ""
                    : Strings.concat((String) messages.get(-1),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrors.anchors.get(-1), ")"));
            Status status = new Status(-1, message, null);
            // An already-failed task lets the single listener attached below handle both branches
            // in the same way.
            taskReviewInfo = Tasks.forException(new StatusException(status));
        } else {
            TaskCompletionSource completer = new TaskCompletionSource();
            // The same completer is passed twice, once to the callback task and once to the bound
            // request, so whichever of them finishes first settles the task.
            ReviewCallbackTask callbackTask = new ReviewCallbackTask(reviewClient, completer, completer);
            BoundRequest request = new BoundRequest(binder, completer, completer, callbackTask);
            // The request runs on the binder's handler. Its result arrives through completer.getTask().
            binder.getHandler().post(request);
            taskReviewInfo = completer.getTask();
        }
        // Success and failure both reach HomeCallback with mode 0.
        taskReviewInfo.addOnCompleteListener(new HomeCallback(activity, 0));

        // Inisialisasi Update Manager
        try {
            // If the constructor throws, subscriptionHelper stays null, and onResume and onDestroy
            // then skip all update work.
            subscriptionHelper = new SubscriptionHelper(activity, this);
            subscriptionHelper.checkForUpdate();
        } catch (Exception e) {
            // Do Nothing
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.halaman_utama_menu, menu);

        // Aktifkan pemisah grup pada menu
        if (menu instanceof SupportMenu) {
            SupportMenu m = (SupportMenu) menu;
            m.setGroupDividerEnabled(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MenuCompat.setGroupDividerEnabled(menu, true);
            }
        }

        // Sembunyikan option menu yang tidak diperlukan
        MenuItem scroll = menu.findItem(R.id.halaman_menu_single_screen_reading);
        // findItem returns null when the id is missing, so the menu resource must contain both
        // hidden items or this line throws.
        scroll.setVisible(false);

        MenuItem night = menu.findItem(R.id.halaman_menu_night_mode);
        night.setVisible(false);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Aksi ketika menu dari Options di tekan
        if (item.getItemId() == R.id.halaman_utama_info_panduan) {
            // Jika terdapat tanda, lanjutkan membaca
            if (!AppUtils.getString(activity, "tanda", "").isEmpty()) {
                // Takes the surah number from the part before the colon; for example "2:255" gives
                // id_surat 2, and the whole string is passed on as the "tanda" extra.
                int id_surat = Integer.parseInt(AppUtils.getString(activity, "tanda", "").split(":")[0]);

                // Buka Halaman.java
                Intent intent = new Intent(activity, Halaman.class).putExtra("surat", id_surat).putExtra("tanda", AppUtils.getString(activity, "tanda", ""));
                startActivity(intent);
            } else {
                // Open Dialog
                AppUtils.showDialog(activity, "Tidak ada ayat yang di tandai", 4, null, "OK", null);
            }

            return true;
        }

        if (item.getItemId() == R.id.halaman_utama_tampilkan_langganan_premium) {
            // Buka LanggananPremium.java
            Intent intent = new Intent(activity, LanggananPremium.class);
            startActivity(intent);

            return true;
        }

        if (item.getItemId() == R.id.halaman_utama_rating_aplikasi) {
            // Request ke Playstore via browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanrera.lengkaplite"));
            startActivity(intent);

            return true;
        }

        if (item.getItemId() == R.id.halaman_utama_bantu_promosikan_aplikasi) {
            // Bagikan link Download App ke altenatif
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The share text joins the app name, the store link and a closing line with CRLF line
            // breaks.
            String url2share = "Install yuk aplikasi " + getResources().getString(R.string.app_name) + "\r\n\r\n" +
                    "Berikut link Play Storenya:\r\n" +
                    "https://play.google.com/store/apps/details?id=com.lanrera.lengkaplite" + "\r\n" + "\uFE0F" + "\r\n" +
                    "Silahkan bagikan, semoga sehat selalu & dimudahkan rezekinya. Aamiin.";
            intent.putExtra(Intent.EXTRA_TEXT, url2share);
            // A chooser is always shown, so the user picks the target app each time.
            startActivity(Intent.createChooser(intent, "Bagikan Aplikasi Melalui:"));

            return true;
        }

        if (item.getItemId() == R.id.halaman_utama_info_kebijakan_privasi) {
            // Buka Browser ke Halaman Kebijakan Privasi
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse("https://publisher.example/privasi/al-quran-lite"));
            return true;
        }

        // Jangan hapus ini, karena untuk menghandle option menu lainnya
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Aksi untuk menampilkan tanda ditempat berbeda
        String tanda = AppUtils.getString(activity, "tanda", "");
        if (!tanda.isEmpty()) {
            // The stored value must start with an integer before the colon; this parse sits
            // outside the try block below.
            int surat = Integer.parseInt(tanda.split(":")[0]);

            // Buka title dan button "ayat terakhir dibaca"
            TextView judul_baca_terakhir = findViewById(R.id.halaman_utama_judul_baca_terakhir);
            Button lanjut_baca = findViewById(R.id.halaman_utama_lanjut_baca);

            // Buka database
            try {
                // Scans every asro_surat row; column 0 is "no", compared with the marked surah,
                // and column 2 is "latin", the name shown on the card.
                Cursor c1 = ((SQLiteDatabase) databaseHelper.value).query("asro_surat", new String[]{"no", "arab", "latin", "id"}, null, null, null, null, null);

                try {
                    while (c1.moveToNext()) {
                        if (c1.getInt(0) == surat) {
                            // Tampilkan tombol "ayat terakhir dibaca"
                            findViewById(R.id.halaman_utama_card_view).setVisibility(View.VISIBLE);

                            // Set judul dan action button
                            judul_baca_terakhir.setText("Anda memiliki ayat yang di tandai sebagai yang terakhir di baca pada surat " + c1.getString(2) + " ayat ke " + tanda.split(":")[1] + ".");
                            lanjut_baca.setOnClickListener(new OpenSurahListener(this, surat, tanda, 0));
                        }
                    }
                } catch (Throwable th2) {
                    if (c1 != null) {
                        try {
                            c1.close();
                        } catch (Throwable th3) {
                            th2.addSuppressed(th3);
                        }
                    }

                    throw th2;
                }
                // Normal path: the cursor is closed once the scan ends.
                c1.close();
            } catch (Exception e) {
                // Do Nothing
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Aktifkan Viewing Ads
        if (banner != null) {
            // bannerView may still be null here. Any error from resume is ignored.
            AdViewBase bannerView = (AdView) banner.bannerView;
            // Each ad view call is wrapped because its exceptions are ignored rather than passed
            // on.
            if (bannerView != null) {
                try {
                    bannerView.resume();
                } catch (Exception e) {
                    // Do Nothing
                }
            }
        }

        // Periksa status pembaruan aplikasi
        if (subscriptionHelper != null) {
            // updateManager may be null even when subscriptionHelper exists, hence the second
            // check.
            UpdateManager appUpdateManager = (UpdateManager) subscriptionHelper.updateManager;
            if (appUpdateManager != null) {
                Task appUpdateInfoTask = appUpdateManager.getUpdateInfo();
                // Update status is queried again on every resume. The listener runs on
                // the main thread.
                appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateListener(subscriptionHelper, 1));
            }
        }
    }

    @Override
    public final void onPause() {
        // Pause Viewing Ads
        if (banner != null) {
            // The ad is paused before super.onPause, the reverse order of onResume.
            AdViewBase bannerView = (AdView) banner.bannerView;
            if (bannerView != null) {
                try {
                    bannerView.pause();
                } catch (Exception e) {
                    // Do Nothing
                }
            }
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Stop Viewing Ads
        if (banner != null) {
            // Releases the banner before the activity is torn down.
            banner.destroyBanner(true);
        }

        if (subscriptionHelper != null) {
            UpdateManager appUpdateManager = (UpdateManager) subscriptionHelper.updateManager;
            if (appUpdateManager != null) {
                InstallProgressListener listener = (InstallProgressListener) subscriptionHelper.installListener;
                // Removes subscriptionHelper's install listener from the manager's listener set
                // while holding the manager's lock.
                synchronized (appUpdateManager) {
                    appUpdateManager.listeners.unregister(listener);
                }
            }
        }

        // The database opened in onCreate is closed with the screen.
        if (databaseHelper != null) {
            ((DatabaseHelper) databaseHelper.helper).close();
        }

        // super.onDestroy runs last, after the ad, the listener and the database are released.
        super.onDestroy();
    }

    // Menghandle hasil pembaruan
    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 202 is handled; every other result goes only to super.
        if (requestCode != 202) {
            return;
        }

        // Any result code other than cancelled or OK starts a new update check.
        if (resultCode == RESULT_CANCELED) {
            // A cancelled update only shows a notice, and RESULT_OK does nothing here.
            subscriptionHelper.showNotice("Pembaruan telah dibatalkan");
        } else if (resultCode != RESULT_OK) {
            subscriptionHelper.checkForUpdate();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Every key other than Back gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Returns whatever the default handling reports for non-Back keys.
            return super.onKeyDown(keyCode, keyEvent);
        }

        // Jika searchView sedang terbuka, tutup search view dulu
        if (!searchView.isIconified()) {
            // Back with an expanded search field only collapses it and does not leave the screen.
            searchView.setIconified(true);

            // Selainnya, tampilkan review atau pindahkan aplikasi ke belakang
        } else {
            if (reviewManager != null) {
                ReviewData reviewInfo1 = reviewInfo;

                if (reviewInfo1 != null) {
                    ReviewInfoImpl reviewInfoImpl = (ReviewInfoImpl) reviewInfo1;
                    Task task;
                    // With skipFlow set, an already-completed task with a null result stands in
                    // for the dialog.
                    if (reviewInfoImpl.skipFlow) {
                        task = Tasks.forResult(null);
                    } else {
                        // Tampilkan dialog review Play Store
                        Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                        // The wrapper activity receives the confirmation intent, the current
                        // system UI visibility flags and a ResultReceiver that completes the
                        // completer on reviewManager's handler.
                        intent.putExtra("confirmation_intent", reviewInfoImpl.confirmationIntent);
                        intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource completer = new TaskCompletionSource();
                        Handler handler = (Handler) reviewManager.helper;
                        intent.putExtra("result_receiver", new ReviewResultReceiver(handler, completer));
                        startActivity(intent);
                        task = completer.getTask();
                    }
                    // Both the skipped and the shown review report to HomeCallback with mode 1.
                    task.addOnCompleteListener(new HomeCallback(this, 1));
                }else{
                    // moveTaskToBack(true) sends the task to the background without finishing this
                    // activity.
                    super.moveTaskToBack(true);
                }
            }else{
                super.moveTaskToBack(true);
            }
        }

        // Back is always consumed, so the default finish never runs.
        return true;
    }

    // Mengisi surat ke RecyclerView
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void loadSuratList() {
        // Cleared first so that repeated calls do not add duplicate rows.
        items.clear();
        String tanda = AppUtils.getString(activity, "tanda", "");

        Cursor cursor = null;
        // Stays -1 when no verse is marked; the match below also checks that tanda is not empty.
        int surat = -1;

        if (!tanda.isEmpty()) {
            surat = Integer.parseInt(tanda.split(":")[0]);
        }

        // Daftar surat dimuat dari banwaan databaseHelper
        try {
            // Columns are no, arab, latin and id; only index 0 ("no") and index 2 ("latin") are
            // used.
            Cursor c1 = ((SQLiteDatabase) databaseHelper.value).query("asro_surat", new String[]{"no", "arab", "latin", "id"}, null, null, null, null, null);
            try {
                while (c1.moveToNext()) {
                    try {
                        // Counts the asro_ayat rows for this surah. The moveToFirst result is
                        // ignored because only getCount is used. Example: 7 matching rows gives
                        // SurahItem(no, 7, latin).
                        cursor = ((SQLiteDatabase) databaseHelper.value).rawQuery("select ayat from asro_ayat where surat=?", new String[]{Integer.toString(c1.getInt(0))});
                        cursor.moveToFirst();

                        items.add(new SurahItem(c1.getInt(0), cursor.getCount(), c1.getString(2)));

                        // The same resume card as in onStart, except that its listener gets mode 1
                        // instead of 0.
                        if (!tanda.isEmpty() && c1.getInt(0) == surat) {
                            TextView judul_baca_terakhir = findViewById(R.id.halaman_utama_judul_baca_terakhir);
                            Button lanjut_baca = findViewById(R.id.halaman_utama_lanjut_baca);

                            findViewById(R.id.halaman_utama_card_view).setVisibility(View.VISIBLE);

                            judul_baca_terakhir.setText("Anda memiliki ayat yang di tandai sebagai yang terakhir di baca pada surat " + c1.getString(2) + " ayat ke " + tanda.split(":")[1] + ".");
                            lanjut_baca.setOnClickListener(new OpenSurahListener(activity, surat, tanda, 1));
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }

                        throw th;
                    }

                    // Each per-surah cursor is closed before the next row is read.
                    cursor.close();
                }
            } catch (Throwable th2) {
                if (c1 != null) {
                    try {
                        c1.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }

                throw th2;
            }
            c1.close();
        } catch (Exception e) {
            // Do Nothing
        }

        // Tampilkan daftar surat jika tidak kosong
        if (!items.isEmpty()) {
            // With an empty list, the RecyclerView is left without an adapter.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
