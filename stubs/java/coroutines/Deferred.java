// Stand-in for kotlinx's CompletableDeferred.
package coroutines;
public class Deferred extends java.util.concurrent.CompletableFuture<Object> implements Job {
    public void invokeOnCompletion(boolean onCancelling, CompletionHandler handler) { whenComplete((v, t) -> handler.invoke(t)); }
    public Object getCompleted() { return join(); }
}
