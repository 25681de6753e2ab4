// Stand-in for androidx's CallbackToFutureAdapter.Resolver.
package futures;
public interface FutureResolver {
    Object asListenableFuture(Completer completer);
}
