// Stand-in for WorkManager's StartStopToken.
package processing;
public record WorkToken(model.WorkId id) {}
