/*
 * Hosts a BaseDialog inside a DialogFragment and suppresses a repeated show with the same tag
 * within a short window. The nested Builder creates the dialog through BaseDialog.Builder, injects
 * it into a new fragment and shows that fragment under the builder's class name. The fragment then
 * returns the injected dialog from both getDialog and onCreateDialog instead of building its own.
 */
package app.chat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {
    /**
     * These statics are shared by every fragment in the process, so the duplicate check compares
     * against whichever show was attempted last, whatever fragment attempted it.
     */
    private static String lastTag;
    private static long lastShowTime;
    private BaseDialog mDialog;

    // Same tag shown again within 500 ms counts as a duplicate
    protected boolean isDuplicateShow(String tag) {
        // The time is updated even when the show is suppressed, so the window runs from the last
        // attempt. With tag A, a show at 1000 ms passes, 1300 is suppressed, and 1700 is also
        // suppressed because it is 400 after 1300. tag must not be null.
        boolean duplicateShow = tag.equals(lastTag) && SystemClock.uptimeMillis() - lastShowTime < 500;
        lastTag = tag;
        lastShowTime = SystemClock.uptimeMillis();
        return duplicateShow;
    }

    @Override
    public Dialog getDialog() {
        if (this.mDialog != null) {
            return this.mDialog;
        }
        return super.getDialog();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns the dialog injected by setDialog when present; otherwise it builds a default
        // BaseDialog for the host activity once and reuses it.
        if (this.mDialog != null) {
            return this.mDialog;
        }
        this.mDialog = new BaseDialog(getActivity());
        return this.mDialog;
    }

    public void setDialog(BaseDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isDuplicateShow(tag)) {
            super.show(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 in place of a commit id when the show is suppressed.
        if (isDuplicateShow(tag)) {
            return -1;
        }
        return super.show(transaction, tag);
    }

    public void showFromActivity(FragmentActivity activity) {
        // The host's class name is the tag, so two fragments shown quickly from the same activity
        // count as duplicates of each other.
        show(activity.getSupportFragmentManager(), activity.getClass().getName());
    }

    public void showFromFragment(Fragment fragment) {
        show(fragment.getChildFragmentManager(), fragment.getClass().getName());
    }

    public static class Builder<B extends BaseDialog.Builder> extends BaseDialog.Builder<B> {
        private FragmentActivity activity;
        private BaseDialogFragment fragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        protected FragmentActivity getActivity() {
            return this.activity;
        }

        protected BaseDialogFragment getFragment() {
            return this.fragment;
        }

        /**
         * Uses the runtime builder class, for example BanDialog's Builder, so repeated shows of
         * the same dialog kind within the window are suppressed.
         */
        protected String getTag() {
            return getClass().getName();
        }

        @Override
        public BaseDialog show() {
            // The dialog is returned even when the fragment's show was suppressed as a duplicate.
            BaseDialog dialog = create();
            this.fragment = new BaseDialogFragment();
            this.fragment.setDialog(dialog);
            this.fragment.show(this.activity.getSupportFragmentManager(), getTag());
            this.fragment.setCancelable(isCancelable());
            return dialog;
        }
    }
}
