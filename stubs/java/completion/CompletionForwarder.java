// Stand-in for kotlinx's asListenableFuture completion hook.
package completion;
public record CompletionForwarder(int kind, futures.Completer completer, coroutines.Job job) {
    public void invoke(Throwable cause) {
        if (cause != null) completer.setException(cause);
        else completer.set(((coroutines.Deferred) job).getCompleted());
    }
}
