// Stand-in for WorkManager's WorkLauncher.
package tasks;
public interface WorkLauncher {
    void stopWork(processing.WorkToken token, int reason);
}
