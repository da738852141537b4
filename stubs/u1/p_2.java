// Stand-in for a continuation of the messaging library's tasks. The kind names the step it stands
// for; every kind does the same plain thing here: hand the source task's outcome on.
package u1;

import l3.m_2;

public final class p_2 {

    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    /** Returns the source task's result, or throws its failure. */
    public Object a(m_2 source) throws Exception {
        Exception failure = source.getException();
        if (failure != null) {
            throw failure;
        }
        return source.getResult();
    }
}
