// Stand-in for WorkManager's Processor.
package processing;
public class Processor {
    public final Object lock = new Object();
    public final java.util.List<ExecutionListener> listeners = new java.util.ArrayList<>();
}
