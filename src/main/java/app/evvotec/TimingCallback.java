/*
 * Receives one finished NetworkTiming per call from TimingEventListener.
 */
package app.evvotec;

@FunctionalInterface
public interface TimingCallback {
    void onTimingReady(NetworkTiming timing);
}
