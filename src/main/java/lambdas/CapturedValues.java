/*
 * Bundles three untyped values into one object, as ImageViewerLauncher does with the viewer, the
 * image view and the dialog.
 */
package lambdas;

public final class CapturedValues {

    public final Object first, second, third;

    public CapturedValues(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
