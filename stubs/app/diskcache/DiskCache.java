// Stand-in for the Pangle SDK's video disk cache: a directory trimmed to maxSize bytes (oldest
// files first) when trimTask runs on handler.
package app.diskcache;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class DiskCache {
    public final File dir;
    public long maxSize = Long.MAX_VALUE;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable trimTask = this::trim;

    public DiskCache(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        this.dir = dir;
    }

    void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }
}
