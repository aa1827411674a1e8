/*
 * Final class holding four static methods that each take an ActivityView; showLoadingMessage also
 * takes a message.
 */
package app.mvp;

/**
 * description：mvp loading helper
 */
public final class LoadingHelper {

    public static void showLoading(ActivityView view) {
    }

    public static void showLoadingMessage(ActivityView view, String message) {
    }

    public static void hideLoading(ActivityView view) {
    }

    public static void dismissLoading(ActivityView view) {
    }

}
