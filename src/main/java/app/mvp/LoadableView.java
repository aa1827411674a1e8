package app.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * View contract for BaseMvpPresenter, whose loading transformers call showLoading3 and
 * hideLoading3.
 */
public interface LoadableView extends MvpView {

    /**
     * show loading indicator
     */
    void showLoading3();

    /**
     * hide loading indicator
     */
    void hideLoading3();

    /**
     * show message
     *
     * @param message message
     */
    void showMessage2(String message);
}
