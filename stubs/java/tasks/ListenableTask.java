// Stand-in for a task with its future.
package tasks;
public class ListenableTask {
    public final futures.ResolvableFuture future = new futures.ResolvableFuture();
}
