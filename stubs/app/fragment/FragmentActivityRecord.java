// Stand-in for the fragment manager's record of an activity launched for a result: the fragment's
// id and the request code.
package app.fragment;

public class FragmentActivityRecord {
    public final String who;
    public final int requestCode;

    public FragmentActivityRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
