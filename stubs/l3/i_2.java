// Stand-in for the holder of the executor that messaging continuations run on.
package l3;

public final class i_2 {

    public static final N2.k_2 a = new N2.k_2();

    private i_2() {
    }
}
