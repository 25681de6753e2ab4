// Stand-in for Firebase's ComponentContainer.
package registry;
import components.Qualified;
public interface ComponentContainer {
    <T> T get(Class<T> type);
    java.util.Set<?> setOf(Qualified key);
    providers.Provider getProvider(Class<?> type);
    Object getQualified(Qualified key);
}
