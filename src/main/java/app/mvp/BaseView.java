/*
 * View contract for BasePresenter: loading on and off, messages, and network errors.
 */
package app.mvp;

public interface BaseView {

    /*************
     * 错误处理等等...（抽离显示加载、错误页面等）
     */
    void showLoading3();

    void hideLoading3();

    void showMessage(String message);

    void showNetworkError();

}
