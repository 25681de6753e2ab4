// Stand-in for WorkManager's WorkGenerationalId.
package model;
public class WorkId {
    public final String workSpecId;
    public WorkId(String workSpecId) { this.workSpecId = workSpecId; }
    /**
     * Compares the spec id only, with no generation, unlike WorkManager's WorkGenerationalId.
     */
    public boolean equals(Object o) { return o instanceof WorkId w && w.workSpecId.equals(workSpecId); }
    public int hashCode() { return workSpecId.hashCode(); }
}
