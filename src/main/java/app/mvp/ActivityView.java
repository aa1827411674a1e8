/*
 * Activity-side view contract that redeclares BaseView's four callbacks and adds nothing.
 */
package app.mvp;

/**
 * description：Activity View
 */
public interface ActivityView extends BaseView {

    @Override
    void showLoading3();

    @Override
    void hideLoading3();

    @Override
    void showMessage(String message);

    @Override
    void showNetworkError();
}
