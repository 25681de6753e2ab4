// Stand-in for kotlinx's CompletionHandler.
package coroutines;
public record CompletionHandler(int kind, Object target) {
    public void invoke(Throwable cause) {
        if (kind != 2) throw new IllegalStateException("kind " + kind);
        ((completion.CompletionForwarder) target).invoke(cause);
    }
}
