// Stand-in for Firebase's LazySet.
package components;
import java.util.*;
import providers.Provider;
public class LazySet {
    public Set<Object> actualSet;
    public final Set<Provider> providers = new HashSet<>();
    public synchronized void materialize() {
        actualSet = new HashSet<>();
        for (Provider p : providers) actualSet.add(p.get());
        providers.clear();
    }
}
