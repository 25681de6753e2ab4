// Stand-in for Firebase's DeferredHandler.
package inject;
public interface DeferredHandler {
    void handle(providers.Provider provider);
}
