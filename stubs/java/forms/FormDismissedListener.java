// UMP form-dismissed listener
package forms;

public interface FormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
