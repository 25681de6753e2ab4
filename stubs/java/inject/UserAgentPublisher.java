// Stand-in for Firebase's UserAgentPublisher.
package inject;
public interface UserAgentPublisher {
    String getUserAgent();
}
