// Stand-in for the messaging library's direct executor: runs each command on the calling thread.
package N2;

import java.util.concurrent.Executor;

public final class k_2 implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
