// Stand-in for Firebase's OptionalProvider.
package components;
import providers.Provider;
public class OptionalProvider implements Provider {
    public static final Provider EMPTY = () -> null;
    public volatile Provider delegate = EMPTY;
    public inject.DeferredHandler handler;
    public Object get() { return delegate.get(); }
}
