// Stand-in for Firebase's Qualified (null qualifier: unqualified).
package components;
public record Qualified(Class<?> qualifier, Class<?> type) {
    public static Qualified unqualified(Class<?> type) { return new Qualified(null, type); }
}
