// androidx.work WorkerParameters
package androidx.work;

public class WorkerParameters {
}
