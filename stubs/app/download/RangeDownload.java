// Stand-in for the Pangle SDK's ranged video download: the state a response callback fills in and
// the file it writes into.
package app.download;

import app.video.VideoModel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RangeDownload {
    public boolean responseOk;
    /** The end position the file reaches when done (start offset plus body length), -1 if unknown. */
    public long contentLength = -1L;
    public final long startOffset;
    public final VideoModel model;
    public final Object writeLock = new Object();
    public final File targetFile;
    public final RandomAccessFile outputFile;
    public boolean finished;

    public RangeDownload(VideoModel model, File targetFile, long startOffset) throws IOException {
        this.model = model;
        this.targetFile = targetFile;
        this.startOffset = startOffset;
        this.outputFile = new RandomAccessFile(targetFile, "rw");
    }

    /** Marks the download finished. */
    public static void finish(RangeDownload download) {
        download.finished = true;
    }
}
