// Stand-in for the messaging library's small task: completed once with a result or a failure;
// listeners wait in the queue b and run when the task is flushed (p()) after it is complete.
package l3;

import java.util.ArrayDeque;

public final class m_2 {

    /** Listeners waiting for this task. */
    public final Queue b = new Queue();

    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            checkNotComplete();
            result = value;
            complete = true;
        }
        p();
    }

    public void setException(Exception e) {
        synchronized (this) {
            checkNotComplete();
            exception = e;
            complete = true;
        }
        p();
    }

    /** Flushes the queue: once the task is complete, every waiting listener runs, once. */
    public void p() {
        if (!isComplete()) {
            return;
        }
        k_2 listener;
        while ((listener = b.next()) != null) {
            listener.a(this);
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Queue of listeners; flushed counts those handed on to run. */
    public static final class Queue {

        private final ArrayDeque<k_2> pending = new ArrayDeque<>();
        public int flushed;

        public synchronized void c(k_2 listener) {
            pending.add(listener);
        }

        synchronized k_2 next() {
            k_2 listener = pending.poll();
            if (listener != null) {
                flushed++;
            }
            return listener;
        }
    }
}
