// Stand-in for the Pangle SDK's video preloader thread. Nothing is queued for preloading here, so
// the thread ends at once.
package app.preload;

public class PreloadThread extends Thread {

    public PreloadThread() {
        setDaemon(true);
    }

    @Override
    public void run() {
    }
}
