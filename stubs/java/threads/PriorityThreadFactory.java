// Stand-in for a priority-setting ThreadFactory.
package threads;
import android.os.StrictMode.ThreadPolicy;
public class PriorityThreadFactory implements java.util.concurrent.ThreadFactory {
    public final int priority;
    public final ThreadPolicy threadPolicy;
    public PriorityThreadFactory(int priority, ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
    public Thread newThread(Runnable r) { return new Thread(new app.consent.TaskRunner(6, this, r)); }
}
