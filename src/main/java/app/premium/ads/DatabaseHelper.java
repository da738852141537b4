/*
 * Opens the bundled SQLite database "asro_al_quran.db" at schema version 4. The constructor copies
 * the raw resource into the app's database path when no file is there yet, so onCreate has nothing
 * to build. On upgrade, the file is deleted and a dialog asks the user to close and reopen the
 * app. Its button, through action code 13, ends the process, and the next start copies a fresh
 * file.
 */
package app.premium.ads;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;
import com.lanrera.lengkaplite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import actions.DialogAction;
import app.util.AppUtils;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final AppCompatActivity context;
    
    public DatabaseHelper(AppCompatActivity context) {
        super(context, "asro_al_quran.db", null, 4);
        
        this.context = context;
        
        try {
            // Copying happens before any database is opened, because SQLiteOpenHelper opens the
            // file lazily on the first getReadableDatabase or getWritableDatabase call.
            String pathToBeCreated = context.getDatabasePath("asro_al_quran.db").toString();
            File f = new File(pathToBeCreated);
            
            // copy the bundled database on first start
            if (!f.exists()) {
                // The databases folder may not exist yet on a fresh install.
                f.getParentFile().mkdirs();
                f.setWritable(true);
                try (InputStream inputStream = context.getResources().openRawResource(R.raw.asro_al_quran);
                     OutputStream output = new FileOutputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int size;

                    // read returns -1 at the end of the stream, which ends the loop; each write
                    // sends only the bytes actually read.
                    while ((size = inputStream.read(buffer)) > 0) {
                        output.write(buffer, 0, size);
                    }

                    output.flush();
                }
            }
        } catch (Exception e) {
            // A partly copied file is removed, so the next start copies it again.
            context.getDatabasePath("asro_al_quran.db").delete();
        }
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The dialog appears only when a file was actually deleted.
        boolean deleted = context.deleteDatabase("asro_al_quran.db");
        if (deleted) {
            // Code 13 tells DialogButtonListener to treat the target as this helper and close the
            // app.
            DialogAction action = new DialogAction(this, 13);
            
            AppUtils.showDialog(
                context,
                "Ada pembaruan basis data silahkan tutup aplikasi terlebih dahulu dan buka kembali untuk memuat basis data baru.",
                2,
                null,
                "Tutup Aplikasi",
                action
            );
        }
    }
    
}
