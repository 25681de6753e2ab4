// Stand-in for androidx's FontCallback as fonts.FontCallback (a fonts/ package would hide Robolectric's fonts/).
package app.consent;
public final class fonts {
    public interface FontCallback {
        void onFontRetrieved(android.graphics.Typeface typeface);
    }
}
