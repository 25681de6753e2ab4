// Stand-in for WorkManager's ExecutionListener.
package processing;
public interface ExecutionListener {
    void onExecuted(model.WorkId id, boolean needsReschedule);
}
