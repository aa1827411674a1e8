package cc.quicklogin.sdk.view;

import android.view.View;

/**
 * A view the app adds to the quick-login page, with its click listener.
 */
public class CustomViewItem {

    private View view;
    private View.OnClickListener onClickListener;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
