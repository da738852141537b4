// Stand-in for the fragment store the Mobile Ads SDK's fragment manager keeps: fragments by their
// "who" id (j looks one up).
package com.google.android.gms.internal.ads;

import app.fragment.FragmentState;

import java.util.HashMap;
import java.util.Map;

public class Ad {
    public final Map<String, FragmentState> fragments = new HashMap<>();

    /** The fragment with this id, or null. */
    public FragmentState j(String who) {
        return fragments.get(who);
    }
}
