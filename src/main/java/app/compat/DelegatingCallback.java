/*
 * Routes many unrelated callback interfaces through one object. Each instance carries a kind code
 * and a target, and every callback method casts target to the type it works on. An instance
 * therefore answers only the callbacks that match the target it was built with or later given. The
 * int, TextView and Context/Uri constructors build their own target; the others take it from the
 * caller. The class also hosts a ranged download writer, a verse search, WebView message wrapping,
 * proxy URL building and one-time video proxy setup.
 */
package app.compat;

import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderBase;

import app.adevents.AdEventCallback;

import app.appcompat.AppCompatDelegateHolder;
import app.appcompat.AppCompatDelegateImpl;
import app.appcompat.WindowCallbackWrapper;

import app.appcontext.AppContext;

import app.barcode.Ean13Encoder;

import app.callbacks.LoadResult;
import app.callbacks.PeerFactory;

import app.collect.ComponentBinding;
import app.collect.ComponentImpl;
import app.collect.ComponentProvider;
import app.collect.ComponentRegistry;
import app.collect.ContextHolder;
import app.collect.Preconditions;

import app.diskcache.DiskCache;

import app.download.RangeDownload;

import app.encoder.Encoder;

import app.fonts.ContentQuery;

import app.format.FormatNames;

import app.fragment.FragmentActivityRecord;
import app.fragment.FragmentManagerState;
import app.fragment.FragmentState;

import app.hash.KeyHasher;

import app.layout.ChildLayoutParams;

import com.google.zxing.common.BitMatrix;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.nativead.NativeAdController;

import app.preload.PreloadThread;

import app.provider.InstanceSource;

import app.premium.ads.VerseItem;


import app.service.FontRequestCallbackHolder;
import app.service.ServiceComponentFactory;
import app.service.ServiceComponentHolder;
import app.service.ServiceLifecycleListener;

import app.text.TextHelper;

import app.urls.UrlLists;

import app.video.VideoModel;

import app.videoproxy.ProxyConfig;
import app.videoproxy.ProxyServerHolder;
import app.videoproxy.ProxyTask;
import app.videoproxy.VideoCacheManager;

import app.view.InsetsListener;
import app.view.WindowInsetsCompat;
import app.view.WindowInsetsHolder;

import app.webkit.WebMessageCallback;
import app.webkit.WebMessageData;

import app.widget.ToolbarCallback;

import android.app.Application;
import android.app.Service;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.lengkaplite.Halaman;
import com.lanrera.lengkaplite.LanggananPremium;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bytedance.sdk.component.NOt.ZRu.NOt_2;
import com.bytedance.sdk.component.NOt.ZRu.mZ;
import com.bytedance.sdk.component.NOt.ZRu.oK;
import com.bytedance.sdk.component.NOt.ZRu.yBV;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.Zw;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.xx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class DelegatingCallback implements WebMessageListenerBoundaryInterface, InsetsListener, Zw, Encoder, ContentQuery, ToolbarCallback, BillingClientStateListener, PAGNativeAdInteractionListener, ActivityResultCallback, ComponentProvider, MenuPresenter.Callback, MenuBuilder.Callback, mZ, ServiceLifecycleListener
{
    /**
     * Read only by the int constructor and get(). Codes seen here: 10 for an accessibility node
     * provider, 8 for a content provider client, 17 for a TextView helper, 20 and 21 for special
     * cases of get(), 13 for the billing reconnect callback, and 4 for a wrapped message port.
     */
    public final int kind;
    /**
     * Not final: onPostMessage fills it after construction, and initProxyCache sets it once setup
     * gets far enough. Calling a method on an instance whose target has another type fails with
     * ClassCastException.
     */
    public Object target;

    /**
     * The flag is ignored; target stays null until the caller assigns it, as onPostMessage does
     * for port wrappers.
     */
    public DelegatingCallback(int kind, boolean flag)
    {
        this.kind = kind;
    }

    public DelegatingCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingCallback(int kind)
    {
        this.kind = kind;
        // Kind 10 passes this object into the node provider picked by API level (26 and up, or
        // older); any other kind builds the Ean13Encoder that encode() casts target to.
        switch (kind) {
            case 10:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                    target = new NodeProviderApi26(this);
                else
                    target = new NodeProviderBase(this);

                return;
            default:
                target = new Ean13Encoder(0);
                return;
        }
    }

    public DelegatingCallback(android.widget.TextView textview)
    {
        kind = 17;
        target = new TextHelper(textview);
    }

    public DelegatingCallback(Context context, Uri uri)
    {
        kind = 8;
        // The client is null when no provider serves the uri, and query and close both accept
        // that. The caller owns the client and must call close() to release it.
        ContentProviderClient contentproviderclient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        target = contentproviderclient;
    }

    /**
     * A failed request leaves responseOk false and contentLength -1, so the finish step in the
     * other overload is never reached for this download.
     */
    @Override
    public void ZRu(NOt_2 call, IOException ioexception)
    {
        RangeDownload download = (RangeDownload) target;
        download.responseOk = false;
        download.contentLength = -1L;
    }

    @Override
    public void ZRu(NOt_2 call, oK response)
    {
        if (response == null)
        {
            ((RangeDownload)target).responseOk = false;
            ((RangeDownload)target).contentLength = -1L;
        } else
        {
            yBV body = null;
            InputStream inputStream = null;

            // The value of response.uR() becomes responseOk; when it is false, the early return
            // still runs the finally block, which closes the response.
            try {
                ((RangeDownload) target).responseOk = response.uR();
                if (!((RangeDownload) target).responseOk)
                {
                    ((RangeDownload)target).responseOk = false;
                    ((RangeDownload)target).contentLength = -1L;
                    return;
                }
                body = response.Ht();
                if (((RangeDownload) target).responseOk && body != null)
                {    RangeDownload download = (RangeDownload) target;
                    // The range begins at startOffset, so contentLength counts from the start of
                    // the file. With startOffset 4096 and a body.ZRu() of 10000 it becomes 14096,
                    // and the loop then treats 10000 bytes as the end of this body.
                    download.contentLength = body.ZRu() + ((RangeDownload) target).startOffset;
                    inputStream = body.mZ();
                }
                if (inputStream == null)
                {
                    // the finally block releases the response
                    return;
                }

                // Bytes collect in one 8192-byte buffer and are written in blocks. writeOffset
                // holds the file position of the buffer's first byte and starts at the range
                // start.
                byte[] bytes = new byte[8192];
                long writeOffset = ((RangeDownload) target).startOffset;
                int buffered = 0;
                long totalRead = 0L;
                do {
                    int read = inputStream.read(bytes, buffered, 8192 - buffered);

                    // At the end of the body, bytes still in the buffer are flushed first: with an
                    // unknown length (-1) the test below never meets the last byte.
                    boolean end = read == -1;
                    // An end with an empty buffer means every byte has already been written, so
                    // the loop stops without another write.
                    if (end && buffered == 0)
                    {
                            break;
                    }
                    // read is -1 only at the end, and max(read, 0) keeps the counters from going
                    // backwards. Example: reads of 5000 and 3192 bring totalRead to 8192; 8192 %
                    // 8192 is 0, so the full buffer is written at startOffset and writeOffset
                    // moves on by 8192.
                    buffered += Math.max(read, 0);
                    totalRead += Math.max(read, 0);
                    // flush whenever the buffer is full, the last byte has arrived or the body ended
                    boolean flush = end || totalRead % 8192L == 0L || totalRead == ((RangeDownload) target).contentLength - ((RangeDownload) target).startOffset;

                    ((RangeDownload) target).model.edo();
                    ((RangeDownload) target).model.sAl();
                    if (flush)
                    {
                        // Holding writeLock keeps this seek-and-write pair on the shared
                        // outputFile from interleaving with any other code that locks the same
                        // object.
                        synchronized (((RangeDownload) target).writeLock) {
                            ((RangeDownload) target).model.edo();
                            try
                            {
                                ((RangeDownload) target).outputFile.seek(Long.valueOf(writeOffset).intValue());
                                ((RangeDownload) target).outputFile.write(bytes, 0, buffered);
                            }
                            catch (Throwable writeError)
                            {
                                // A block that was not written leaves a gap, so the file is not
                                // marked complete.
                                ((RangeDownload) target).responseOk = false;
                            }
                        }
                        writeOffset += (long)buffered;
                        buffered = 0;
                    }
                } while (true);
                ((RangeDownload) target).model.sAl();
            } catch (Throwable e)
            {
                ((RangeDownload)target).responseOk = false;
                ((RangeDownload)target).contentLength = -1L;
            } finally {
                // Runs on every path out of the try, including the early returns. It closes the
                // stream, body and response. It then calls RangeDownload.finish only when
                // responseOk still holds and targetFile has exactly contentLength bytes. Errors
                // during cleanup are dropped.
                try {
                    if (inputStream != null)
                        inputStream.close();
                    if (body != null)
                        body.close();
                    response.close();
                    if (((RangeDownload) target).responseOk && ((RangeDownload) target).targetFile.length() == ((RangeDownload) target).contentLength)
                        RangeDownload.finish((RangeDownload) target);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        RecyclerView recyclerView = Halaman.recyclerView;
        // target must be the Halaman page. Its surah number limits the search, and the results go
        // into the static ayatList that Halaman.adapter shows.
        Halaman halaman = (Halaman)target;

        Halaman.ayatList.clear();

        try
        {
            // AND binds tighter than OR, so the WHERE clause is three alternatives, each repeating
            // the joins and the surah filter. They match the translation text, the verse number or
            // the Arabic text. All three use the same trimmed text wrapped in % for a substring
            // match. So "12" matches verse 12, any verse number containing 12 such as 112, and any
            // verse whose translation contains 12.
            Cursor cursor = ((SQLiteDatabase) Halaman.database.value).rawQuery("select asro_ayat.surat,asro_ayat.ayat,asro_ayat.arab,asro_ayat.latin,asro_id.terjemah,asro_surat.arab,asro_surat.latin,asro_surat.id from asro_ayat " +
                    "inner join asro_id on asro_ayat.ayat=asro_id.ayat " +
                    "inner join asro_surat on asro_ayat.surat=asro_surat.no where asro_id.surat=asro_ayat.surat " +
                    "and asro_surat.no=asro_ayat.surat and asro_ayat.surat=? and asro_id.terjemah like ? " +
                    "or asro_id.surat=asro_ayat.surat and asro_surat.no=asro_ayat.surat " +
                    "and asro_ayat.surat=? and asro_ayat.ayat like ?" +
                    "or asro_id.surat=asro_ayat.surat and asro_surat.no=asro_ayat.surat " +
                    "and asro_ayat.surat=? and asro_ayat.arab like ?", new String[]{Integer.toString(halaman.surah), "%" + query.trim() + "%", Integer.toString(halaman.surah), "%" + query.trim() + "%", Integer.toString(halaman.surah), "%" + query.trim() + "%"});

            try {
                while (cursor.moveToNext()) {
                    // Column 6 is the surah's Latin name and column 1 the verse number, so the
                    // label reads like " (Name : 7)". The page subtitle text is copied into every
                    // item.
                    Halaman.ayatList.add(new VerseItem(Halaman.subtitle.getText().toString(), cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), " (" + cursor.getString(6) + " : " + cursor.getString(1) + ")"));
                }
            } finally {
                cursor.close();
            }
        } catch (Exception exception) {
        }

        // Query errors are swallowed, so a failed search leaves the list empty or partial. The
        // adapter is reattached and notified, also when no verse matched.
        Halaman.recyclerView.setAdapter(Halaman.adapter);
        Halaman.adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        AppCompatDelegateHolder delegate = (AppCompatDelegateHolder)target;
        delegate.closeActionMenu(menu);
    }

    @Override
    public void close() {
        // Releases the client acquired by the Context/Uri constructor; when no provider was found,
        // target is null and nothing happens.
        ContentProviderClient client = (ContentProviderClient)target;
        if(client != null) {
            client.release();
        }

    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // The selection is fixed to "query = ?", and selectionArgs supplies the value for that
        // placeholder. With no client, or on RemoteException, it returns null; the caller owns and
        // must close any returned cursor.
        ContentProviderClient client = (ContentProviderClient)target;
        if(client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException exception) {
            Log.w("FontsProvider", "Unable to query the content provider", exception);
            return null;
        }
    }

    @Override
    public void onRequestComplete(String url, int code, IOException error, byte[] body, Map headers) {
        ((FontRequestCallbackHolder)target).handleResponse(url, code, error, body, headers);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl)target;
        // With the overflow menu open, the change is reported as the support action bar panel
        // closing. Otherwise the window callback first gets onPreparePanel for feature 0, and only
        // a true answer leads to onMenuOpened.
        boolean menuShowing = delegate.decor.toolbar.isOverflowMenuShowing();
        WindowCallbackWrapper callback = delegate.windowCallback;
        if(menuShowing) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if(callback.onPreparePanel(0, (View)null, menu)) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }

    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((AppCompatDelegateHolder)target).window.getCallback();
        if(callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }

        return true;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public BitMatrix encode(String contents, int format, EnumMap hints) {
        // Any format other than 15 throws, naming the format via FormatNames. Encoding goes
        // through the Ean13Encoder that the int constructor stored in target, as format 8, so
        // "123456789012" is passed on as "0123456789012".
        if(format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(FormatNames.nameOf(format)));
        } else {
            // UPC-A is written as EAN-13 with a leading zero
            StringBuilder builder = new StringBuilder();
            builder.append("0");
            builder.append(String.valueOf(contents));
            return ((Ean13Encoder)target).encode(builder.toString(), 8, hints);
        }
    }

    public void onProxyTaskFinished(ProxyTask task) {
        if(ProxyConfig.debug) {
            Log.d("ProxyServer", "afterExecute, ProxyTask: " + String.valueOf(task));
        }

        // Tasks are grouped in runningTasks by getKey(). Removal happens under that map's lock,
        // and a key whose set becomes empty stays in the map.
        int key = task.getKey();
        synchronized(((ProxyServerHolder)this.target).runningTasks) {
            Set tasks = (Set)((ProxyServerHolder)this.target).runningTasks.get(key);
            if(tasks != null) {
                tasks.remove(task);
            }
        }

    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyProxyHandler)
    {
        WebMessageBoundaryInterface webMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler portHandlers[] = webMessage.getPorts();
        // Each port of the incoming message is wrapped in its own kind-4 callback, and the message
        // carries them.
        DelegatingCallback portCallbacks[] = new DelegatingCallback[portHandlers.length];
        for (int i = 0; i < portHandlers.length; i++) {
            InvocationHandler portHandler = portHandlers[i];
            DelegatingCallback port = new DelegatingCallback(4, false);
            port.target = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, portHandler);
            portCallbacks[i] = port;
        }

        WebMessageData message;

        // With payload support, the type decides the form: 0 gives a string message and 1 an
        // ArrayBuffer. Any other type leaves message null, and the post is dropped without
        // reaching the target. Without payload support, the plain data string is used.
        if (FeatureRegistry.MESSAGE_PAYLOAD.isSupportedByWebView()){
            WebMessagePayloadBoundaryInterface payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            switch (payload.getType()){
                case 0:
                    message = new WebMessageData(payload.getAsString(), portCallbacks);
                    break;
                case 1:
                    message = new WebMessageData(payload.getAsArrayBuffer(), portCallbacks);
                    break;
                default:
                    message = null;
            }
        }else {
                message = new WebMessageData(webMessage.getData(), portCallbacks);
        }


        if(message != null) {
            JsReplyProxyBoundaryInterface replyProxyBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            // getOrCreatePeer returns the ReplyProxy already tied to this boundary object, or
            // builds one with the PeerFactory, so one peer is kept per boundary object.
            ReplyProxy replyProxy = (ReplyProxy)replyProxyBoundary.getOrCreatePeer(new PeerFactory(replyProxyBoundary, 1));
            ((WebMessageCallback)this.target).onPostMessage(webView, message, uri, isMainFrame, replyProxy);
        }

    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult)value;
        FragmentManagerState manager = (FragmentManagerState)this.target;
        // pollFirst takes the oldest launched record, so results are matched to requests in launch
        // order. If none is pending, or store.j returns null for the record's who, the result is
        // logged and dropped.
        FragmentActivityRecord record = (FragmentActivityRecord)manager.launchedFragments.pollFirst();
        if(record == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            Ad store = manager.store;
            String who = record.who;
            FragmentState fragment = store.j(who);
            if(fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int resultCode = result.getResultCode();
                fragment.dispatchActivityResult(record.requestCode, resultCode, result.getData());
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks and shows reach the controller's eventCallback only when one is set; dismissals
        // are ignored.
        AdEventCallback callback = ((NativeAdController)this.target).eventCallback;
        if(callback != null) {
            callback.onClicked();
        }

    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShowed() {
        AdEventCallback callback = ((NativeAdController)this.target).eventCallback;
        if(callback != null) {
            callback.onShown();
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        // Each disconnect at once starts a new connection with a fresh kind-13 callback for the
        // same page, so repeated disconnects retry with no delay or limit.
        BillingClient client = LanggananPremium.billingClient;
        LanggananPremium langgananPremium = (LanggananPremium)target;
        LanggananPremium.billingClient.startConnection(new DelegatingCallback(langgananPremium, 13));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

    }

    public boolean onCommand(int id, int action, Bundle bundle) {

        return false;

    }

    public ServiceComponentHolder createServiceComponent()
    {
        ServiceComponentHolder serviceComponentHolder = ServiceComponentFactory.create((Service) target, null, null).component;

        ServiceComponentFactory.checkInitialized(serviceComponentHolder);

        return serviceComponentHolder;
    }

    @Override
    public Object get() {
        // Kind 20 expects target to be another DelegatingCallback holding the Application, and
        // wraps it in a new ContextHolder. Kind 21 needs ComponentRegistry.binding set beforehand
        // and builds a new ComponentImpl from it and target. Both create a new object on every
        // call; any other kind returns target itself.
        switch (kind) {
            case 20: {
                DelegatingCallback delegatingCallback = (DelegatingCallback) target;
                Application application = (Application)delegatingCallback.target;
                return new ContextHolder(application);
            }
            case 21: {
                ComponentBinding componentBinding = ComponentRegistry.binding;
                Preconditions.checkNotNull(componentBinding);
                InstanceSource source = (InstanceSource)this.target;
                return new ComponentImpl(source, componentBinding);
            }
            default: {
                return target;
            }
        }
    }

    @Override
    public void zza(Throwable throwable) {
        tj loader = (tj)this.target;
        String message = throwable.getMessage();
        synchronized(loader) {
            loader.m1(new xx(message, 7));
        }
    }

    @Override
    public void zzb(Object value) {
        ((tj)this.target).o1((LoadResult)value);
    }

    public static String buildProxyUrl(VideoModel model)
    {
        String toProxy, sourceUrl;
        // A non-empty edo() value is used as the key as it is. Otherwise the sAl() source URL is
        // the key, and its KeyHasher hash is sent as k. Whenever the proxy cannot serve, the
        // source URL itself is returned.
        boolean useOriginalKey = !TextUtils.isEmpty(model.edo());
        if (useOriginalKey) {
            toProxy = model.edo();
        } else {
            toProxy = model.sAl();
        }
        ProxyServerHolder proxyServerHolder = ProxyServerHolder.getInstance();
        sourceUrl = model.sAl();
        String sourceUrlList[] = new String[]{sourceUrl};

        // Any missing piece returns the source URL unproxied: an empty key, no cache, no server,
        // or a state other than 1.
        if (TextUtils.isEmpty(toProxy)) {
            return sourceUrlList[0];
        }

        if (proxyServerHolder.cache == null) {
            return sourceUrlList[0];
        }
        if (proxyServerHolder.server == null) {
            return sourceUrlList[0];
        }
        if (proxyServerHolder.state.get() != 1) {
            return sourceUrlList[0];
        }

        ArrayList<String> arrayList = UrlLists.fromArray(sourceUrlList);
        if (arrayList == null) {
            return sourceUrlList[0];
        }

        String proxyKey = useOriginalKey ? toProxy : KeyHasher.hash(toProxy);
        StringBuilder paramBuilder = new StringBuilder(512);

        String result = null;
        String param = null;
        // Builds "rk=<key>&k=<key>&u0=<url>..." with every value escaped by Uri.encode, so '&' or
        // '=' inside a URL cannot split parameters. If the result is longer than 3072 characters,
        // the last URL is dropped and the string rebuilt. Once only one URL remains and it is
        // still too long, result stays null and the source URL is returned.
        while (true) {
            if (param != null) {
                if (arrayList.size() != 1) {
                    int indexToRemove = arrayList.size() - 1;
                    arrayList.remove(indexToRemove);
                } else {
                    break;
                }
            }
            paramBuilder.delete(0, paramBuilder.length());
            paramBuilder.append("rk=").append(Uri.encode(toProxy)).append("&k=").append(Uri.encode(proxyKey));

            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                paramBuilder.append("&u").append(i).append("=").append(Uri.encode(arrayList.get(i)));
            }

            param = paramBuilder.toString();
            if (param.length() <= 3072) {
                result = param;
                break;
            }
            // param is still too long, try again with fewer urls
        }
        if (result == null) {
            return sourceUrlList[0];
        }
        // dropping the first "s" turns the scheme into plain http
        String path = "https://" + ProxyServerHolder.getHost() + ":" + proxyServerHolder.port + "?" + result;
        String proxyUrl = path.replaceFirst("s", "");
        return proxyUrl;
    }

    public boolean initProxyCache()
    {
        // A non-null target marks setup as done, since target is set to the PreloadThread below,
        // so later calls return true at once.
        if (target != null) {
            return true;
        }
        File cacheDir = new File(AppContext.context.getCacheDir(), "proxy_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        DiskCache diskCache = null;
        try {
            // The cache is capped at 100 MiB (104857600 bytes). One trim is scheduled 10 seconds
            // out, after removing any pending trim so only one stays queued.
            long maxDiskCacheSize = 100 * 1024 * 1024;
            diskCache = new DiskCache(cacheDir);
            diskCache.maxSize = maxDiskCacheSize;
            diskCache.handler.removeCallbacks(diskCache.trimTask);
            diskCache.handler.postDelayed(diskCache.trimTask, 10000L);
        } catch (IOException e) {
        }

        // When the DiskCache constructor throws, the method returns false before touching
        // ProxyConfig or the server, so a later call starts over.
        if (diskCache == null) {
            return false;
        }

        ProxyConfig.cacheEnabled = true;
        ProxyConfig.preloadEnabled = true;
        ProxyConfig.preloadMode = 1;

        final ProxyServerHolder proxyServerHolder = ProxyServerHolder.getInstance();
        // compareAndSet lets only the first caller in the process start the server thread, even
        // when setup is called again later.
        if (proxyServerHolder.started.compareAndSet(false, true)) {
            Thread serverThread = new Thread(proxyServerHolder.serverLoop);
            serverThread.setName("csj_proxy_server");
            serverThread.start();
        }

        try {
            target = new PreloadThread();
            ((PreloadThread)target).setName("csj_video_cache_preloader");
            ((PreloadThread)target).start();
            ProxyConfig.init(diskCache, AppContext.context);
            VideoCacheManager.getInstance();
        } catch (Exception e) {
            return false;
        }

        int preloadSize = 1024 * 1024 * 10 - 1;
        VideoCacheManager.getInstance().maxPreloadSize = preloadSize;
        if (ProxyConfig.debug) {
            Log.i("TAG_PROXY_Preloader", "MaxPreloadSize: " + preloadSize);
        }
        return true;
    }

    public NodeInfo getPeerAt(int id)
    {
        return null;
    }

    public NodeInfo getPeerAtIndex(int index)
    {
        return null;
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets)
    {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)target;
        // Insets equal to those last stored in n change nothing and are returned as they came. New
        // insets are stored, and o becomes true only for a positive top inset. The layout skips
        // drawing only when o is false and it has no background.
        if (!Objects.equals(coordinatorLayout.n, insets)) {

            coordinatorLayout.n = insets;
            int topInset = insets.getTopInset();
            coordinatorLayout.o = topInset > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.o && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat insetsImpl = insets.impl;
            // Unless already consumed, the insets pass child by child to the behaviors of children
            // that fit system windows. Each behavior receives the previous one's result, and the
            // first one that consumes them stops the loop.
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = coordinatorLayout.getChildAt(index);
                    if (child.getFitsSystemWindows()) {
                        ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
                        if (params.behavior != null) {
                            insets = params.behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                            if (insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }
}
