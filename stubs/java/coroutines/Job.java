// Stand-in for kotlinx's Job.
package coroutines;
public interface Job {
    void invokeOnCompletion(boolean onCancelling, CompletionHandler handler);
}
