// Stand-in for androidx's CallbackToFutureAdapter.Completer.
package futures;
public class Completer extends ResolvableFuture {}
