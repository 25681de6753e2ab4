// UMP FormError
package forms;

public class FormError {
    public final int errorCode;
    public final String message;
    public FormError(int c, String m) { errorCode = c; message = m; }
}
