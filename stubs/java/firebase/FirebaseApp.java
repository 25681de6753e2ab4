// Stand-in for Firebase's FirebaseApp.
package firebase;
public record FirebaseApp(String name, String appId) {
    /**
     * The name and app id are joined unchanged, while the real FirebaseApp Base64-encodes both
     * first.
     */
    public String getPersistenceKey() { return name + "+" + appId; }
}
