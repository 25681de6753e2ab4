// androidx.work Worker
package androidx.work;

public abstract class Worker {
    public final android.content.Context applicationContext;
    public final WorkerParameters params;

    public Worker(android.content.Context c, WorkerParameters p) {
        applicationContext = c.getApplicationContext();
        params = p;
    }

    public abstract Result doWork();

    /**
     * Offers only success(), unlike WorkManager's Result, which also has failure and retry.
     */
    public static final class Result {
        public final boolean success;

        private Result(boolean s) { success = s; }
        public static Result success() { return new Result(true); }
    }
}
