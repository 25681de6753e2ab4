// Stand-in for WorkManager's SerialExecutor.
package executors;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;
    public SerialExecutor(Executor executor) { this.executor = executor; }
    public synchronized void execute(Runnable r) {
        tasks.add(new app.consent.TaskRunner(17, r, this));
        if (active == null) scheduleNext();
    }
    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
