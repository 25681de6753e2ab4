// Stand-in for androidx's ResolvableFuture.
package futures;
public class ResolvableFuture extends java.util.concurrent.CompletableFuture<Object> {
    public boolean set(Object value) { return complete(value); }
    public boolean setException(Throwable t) { return completeExceptionally(t); }
}
