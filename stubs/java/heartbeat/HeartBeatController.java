// Stand-in for Firebase's DefaultHeartBeatController.
package heartbeat;
public record HeartBeatController(android.content.Context context, String persistenceKey, java.util.Set<?> consumers,
        providers.Provider userAgentProvider, java.util.concurrent.Executor executor) {}
