// Stand-in for a task listener of the messaging library: when its source task is done it runs the
// continuation on the executor and completes the result task with the continuation's outcome.
package l3;

import java.util.concurrent.Executor;

import u1.p_2;

public final class k_2 {

    private final Executor executor;
    private final p_2 continuation;
    private final m_2 resultTask;

    public k_2(N2.k_2 executor, p_2 continuation, m_2 resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    /** Called with the finished source task. */
    public void a(m_2 source) {
        executor.execute(() -> {
            try {
                resultTask.setResult(continuation.a(source));
            } catch (Exception e) {
                resultTask.setException(e);
            }
        });
    }
}
