package app.core.main.event;

/**
 * Posted when a downloaded update package is ready to be installed.
 */
public class InstallApkEvent {
}
