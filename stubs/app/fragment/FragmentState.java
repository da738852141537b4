// Stand-in for a fragment as its manager delivers results: dispatchActivityResult hands the result
// to onActivityResult, which does nothing unless overridden.
package app.fragment;

import android.content.Intent;

public class FragmentState {

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
