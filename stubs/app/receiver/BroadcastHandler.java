// Stand-in for a library's broadcast receiver; subclasses handle the broadcast.
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class BroadcastHandler extends BroadcastReceiver {
}
