// Stand-in for WorkManager's ConstraintListener.
package constraints;
public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}
