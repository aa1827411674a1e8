package app.util.progress;

/**
 * Receives the progress of a running job as a value out of a maximum.
 */
public interface ProgressCallback {
    void onProgressChanged(int progress, int maxProgress);
}
