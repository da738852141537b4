/*
 * Robolectric tests for three of DelegatingCallback's roles. They check UPC-A encoding through
 * EAN-13, a video URL that goes through a local proxy only when one is running, and a response
 * body written into a download file from a start offset. A TemporaryFolder supplies the cache
 * folders and output files. After each test, stopProxy resets the shared ProxyServerHolder
 * singleton so that proxy state from one test cannot leak into the next.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.diskcache.DiskCache;
import app.download.RangeDownload;
import app.hash.KeyHasher;
import app.video.VideoModel;
import app.videoproxy.ProxyServerHolder;

import com.bytedance.sdk.component.NOt.ZRu.NOt_2;
import com.bytedance.sdk.component.NOt.ZRu.oK;
import com.bytedance.sdk.component.NOt.ZRu.yBV;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopProxy() {
        ProxyServerHolder holder = ProxyServerHolder.getInstance();
        holder.cache = null;
        holder.server = null;
        // The reset restores the state that buildProxyUrlWithoutProxyIsSourceUrl relies on.
        holder.state.set(0);
    }

    @Test
    public void encodeUpcAAsEan13WithLeadingZero() {
        // Format 15 is UPC_A: the 12 digits must encode exactly as the same digits with a leading
        // 0 do as EAN-13.
        assertEquals(new EAN13Writer().encode("0036000291452", BarcodeFormat.EAN_13, 0, 0),
                new DelegatingCallback(0).encode("036000291452", 15, null));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DelegatingCallback(0).encode("036000291452", 8, null));
        // Format 8 is EAN_13, which FormatNames prints by name in the message.
        assertEquals("Can only encode UPC-A, but got EAN_13", e.getMessage());
    }

    @Test
    public void buildProxyUrlWithoutProxyIsSourceUrl() {
        String url = "https://cdn.example/v.mp4";
        assertEquals(url, DelegatingCallback.buildProxyUrl(new VideoModel("key1", url)));
    }

    @Test
    public void buildProxyUrlThroughRunningProxy() throws IOException {
        ProxyServerHolder holder = ProxyServerHolder.getInstance();
        holder.cache = new DiskCache(tmp.newFolder());
        holder.server = new Object();
        holder.port = 8123;
        holder.state.set(1);
        String url = "https://cdn.example/v.mp4?a=1";
        // The source URL is percent-encoded into u0, so ':', '/', '?' and '=' appear as %3A, %2F,
        // %3F and %3D, and the key fills both rk and k.
        assertEquals("http://127.0.0.1:8123?rk=key1&k=key1&u0=https%3A%2F%2Fcdn.example%2Fv.mp4%3Fa%3D1",
                DelegatingCallback.buildProxyUrl(new VideoModel("key1", url)));
        // Without a key the URL is rk and its MD5 is k.
        assertEquals("http://127.0.0.1:8123?rk=" + Uri.encode(url) + "&k=" + KeyHasher.hash(url) + "&u0=" + Uri.encode(url),
                DelegatingCallback.buildProxyUrl(new VideoModel("", url)));
    }

    @Test
    public void responseBodyWrittenAtStartOffsetThenFinished() throws IOException {
        File file = tmp.newFile();
        // With start offset 4, the body is written from byte 4 on, so the file ends up 4 bytes
        // longer than the body.
        RangeDownload download = new RangeDownload(new VideoModel("k", "u"), file, 4);
        byte[] body = new byte[10000];
        for (int i = 0; i < body.length; i++) {
            // A repeating pattern of period 251 makes a shifted or reordered byte show up as a
            // mismatch.
            body[i] = (byte) (i % 251);
        }
        new DelegatingCallback(download, 0).ZRu(new NOt_2(), new oK(true, new yBV(body.length, new ByteArrayInputStream(body))));
        download.outputFile.close();
        byte[] written = Files.readAllBytes(file.toPath());
        // Four leading bytes plus the 10000-byte body give 10004 bytes in all.
        assertEquals(4 + body.length, written.length);
        assertArrayEquals(body, Arrays.copyOfRange(written, 4, written.length));
        // Both flags set show that the write ran through to the end.
        assertTrue(download.responseOk);
        assertTrue(download.finished);
    }

    @Test
    public void failedResponseMarksDownloadFailed() throws IOException {
        File file = tmp.newFile();
        RangeDownload download = new RangeDownload(new VideoModel("k", "u"), file, 0);
        oK response = new oK(false, new yBV(3, new ByteArrayInputStream(new byte[3])));
        new DelegatingCallback(download, 0).ZRu(new NOt_2(), response);
        download.outputFile.close();
        assertFalse(download.responseOk);
        // A rejected response leaves contentLength at -1, writes nothing (file length 0) and does
        // not finish the download.
        assertEquals(-1L, download.contentLength);
        assertFalse(download.finished);
        assertEquals(0, file.length());
        // The response must be closed even though nothing from its body was written.
        assertTrue(response.closed);
    }
}
