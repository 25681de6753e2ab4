// Stand-in for androidx's OnBackPressedDispatcher.
package app.consent;
public class BackDispatcher {}
