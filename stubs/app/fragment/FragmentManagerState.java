// Stand-in for the fragment manager's state: the pending launches for a result (oldest first) and
// the fragment store.
package app.fragment;

import com.google.android.gms.internal.ads.Ad;

import java.util.ArrayDeque;

public class FragmentManagerState {
    public final ArrayDeque<FragmentActivityRecord> launchedFragments = new ArrayDeque<>();
    public final Ad store = new Ad();
}
