// Stand-in for a delegating ResolvableFuture.
package threads;
public class DelegatingFuture extends futures.ResolvableFuture {}
