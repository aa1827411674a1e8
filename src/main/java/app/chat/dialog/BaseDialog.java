/*
 * Extends an AppCompat dialog so that show, cancel and dismiss each notify a list of callbacks
 * instead of a single listener. A fluent Builder records layout, window and per-view settings and
 * applies them in one pass when create() builds the dialog. The dialog registers itself as the
 * platform listener for each event and turns the single-listener setters into adders. Runnables
 * posted through it go to a shared main-thread handler, and onDismiss drops any that are still
 * pending.
 */
package app.chat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends androidx.appcompat.app.AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /**
     * One handler shared by every instance; because each dialog posts with itself as the token,
     * clearing on dismiss affects only that dialog's runnables.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Each list stays null until the first add or until the Builder hands its list over; a null
     * list means that event notifies nobody.
     */
    private List<OnShowListener> showListeners;
    private List<OnCancelListener> cancelListeners;
    private List<OnDismissListener> dismissListeners;

    public interface OnCancelListener {
        void onDialogCancel(BaseDialog dialog);
    }

    /**
     * Receives the owning dialog along with the clicked view; the Builder stores these by view id
     * and create() attaches them through ViewClickWrapper.
     */
    public interface OnClickListener<V extends View> {
        void onDialogClick(BaseDialog dialog, V view);
    }

    public interface OnDismissListener {
        void onDialogDismiss(BaseDialog dialog);
    }

    public interface OnShowListener {
        void onDialogShow(BaseDialog dialog);
    }

    public static final class AnimStyle {
        static final int SCALE = 2131886397;
        public static final int TOP = 2131886647;
        public static final int BOTTOM = 2131886316;
        public static final int LEFT = 2131886341;
        public static final int RIGHT = 2131886377;
    }

    /**
     * Adapts a platform cancel listener to the list form; a null wrapped listener turns the
     * callback into a no-op. The dismiss and show wrappers below follow the same pattern.
     */
    private static final class CancelListenerWrapper implements OnCancelListener {
        private final android.content.DialogInterface.OnCancelListener listener;

        private CancelListenerWrapper(android.content.DialogInterface.OnCancelListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDialogCancel(BaseDialog dialog) {
            if (this.listener != null) {
                this.listener.onCancel(dialog);
            }
        }
    }

    private static final class DismissListenerWrapper implements OnDismissListener {
        private final android.content.DialogInterface.OnDismissListener listener;

        private DismissListenerWrapper(android.content.DialogInterface.OnDismissListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDialogDismiss(BaseDialog dialog) {
            if (this.listener != null) {
                this.listener.onDismiss(dialog);
            }
        }
    }

    private static final class ShowListenerWrapper implements OnShowListener {
        private final android.content.DialogInterface.OnShowListener listener;

        private ShowListenerWrapper(android.content.DialogInterface.OnShowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDialogShow(BaseDialog dialog) {
            if (this.listener != null) {
                this.listener.onShow(dialog);
            }
        }
    }

    /**
     * Passes the dialog captured at create() time to the handler, so the handler can dismiss or
     * read that dialog without holding its own reference.
     */
    private static final class ViewClickWrapper implements android.view.View.OnClickListener {
        private final OnClickListener clickListener;
        private final BaseDialog dialog;

        private ViewClickWrapper(BaseDialog dialog, OnClickListener clickListener) {
            this.dialog = dialog;
            this.clickListener = clickListener;
        }

        @Override
        public final void onClick(View v) {
            this.clickListener.onDialogClick(this.dialog, v);
        }
    }

    /**
     * B is the concrete builder type. Every setter casts this to B, so a subclass declared as Foo
     * extends Builder<Foo> keeps its own methods available in a chain.
     */
    public static class Builder<B extends Builder> {
        /**
         * These equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so they go straight
         * into the window attributes.
         */
        protected static final int MATCH_PARENT = -1;
        protected static final int WRAP_CONTENT = -2;
        /**
         * -1 means no animation has been chosen yet; setGravity may fill it in, and otherwise
         * create() falls back to ScaleAnimStyle.
         */
        private int animation = -1;
        /**
         * Per-view settings are keyed by view id. Setters only record them and create() applies
         * them, so a second call for the same id replaces the first.
         */
        private SparseArray<Drawable> backgrounds = new SparseArray();
        private SparseArray<OnClickListener> clickListeners = new SparseArray();
        private View contentView;
        private Context context;
        private boolean cancelable = true;
        private List<OnCancelListener> cancelListeners;
        /**
         * Null until create() runs, so post, postDelayed, postAtTime, dismiss and getDialog need
         * create() first.
         */
        private BaseDialog dialog;
        private List<OnDismissListener> dismissListeners;
        private int gravity = Gravity.CENTER;
        private int height = WRAP_CONTENT;
        private int horizontalMargin;
        private SparseArray<Drawable> images = new SparseArray();
        private DialogInterface.OnKeyListener keyListener;
        private SparseArray<CharSequence> texts = new SparseArray();
        /**
         * A value of -1, like any value of zero or below, makes the BaseDialog constructor fall
         * back to BaseDialogStyle.
         */
        private int theme = -1;
        private List<OnShowListener> showListeners;
        private int verticalMargin;
        private SparseIntArray visibilities = new SparseIntArray();
        private int width = WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        protected final boolean post(Runnable runnable) {
            return this.dialog.post(runnable);
        }

        protected final boolean postDelayed(Runnable runnable, long delayMillis) {
            return this.dialog.postDelayed(runnable, delayMillis);
        }

        protected final boolean postAtTime(Runnable runnable, long uptimeMillis) {
            return this.dialog.postAtTime(runnable, uptimeMillis);
        }

        protected String getString(@StringRes int id) {
            return this.context.getString(id);
        }

        /**
         * On API 23 and later the color is resolved through the context's theme; older versions
         * use the deprecated Resources call.
         */
        protected int getColor(@ColorRes int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return this.context.getColor(id);
            }
            return this.context.getResources().getColor(id);
        }

        /**
         * Context.getDrawable exists from API 21; older versions go through Resources.
         */
        protected Drawable getDrawable(@DrawableRes int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return this.context.getDrawable(id);
            }
            return this.context.getResources().getDrawable(id);
        }

        protected Resources getResources() {
            return this.context.getResources();
        }

        /**
         * Returns the dialog from the latest create(); every create() replaces it.
         */
        protected BaseDialog getDialog() {
            return this.dialog;
        }

        protected Context getContext() {
            return this.context;
        }

        protected CharSequence getText(@StringRes int id) {
            return this.context.getText(id);
        }

        protected int getGravity() {
            return this.gravity;
        }

        protected boolean isCancelable() {
            return this.cancelable;
        }

        /**
         * An explicit style set here is never replaced by setGravity, whichever of the two runs
         * first, because setGravity only fills the animation while it is still -1.
         */
        public B setAnimation(@StyleRes int id) {
            this.animation = id;
            return (B) this;
        }

        public B setBackgroundDrawable(@IdRes int id, Drawable drawable) {
            this.backgrounds.put(id, drawable);
            return (B) this;
        }

        /**
         * This method and setBackgroundResource load the drawable identically and resolve it
         * immediately rather than at create().
         */
        public B setBackgroundRes(@IdRes int id, @DrawableRes int drawable) {
            return setBackgroundDrawable(id, this.context.getResources().getDrawable(drawable));
        }

        public B setBackgroundResource(@IdRes int id, @DrawableRes int colorId) {
            return setBackgroundDrawable(id, this.context.getResources().getDrawable(colorId));
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        /**
         * Inflating with a null root gives the view no LayoutParams, so create() keeps the
         * builder's own width and height. The view exists at once, so findView works right after
         * this call.
         */
        public B setContentLayout(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(this.context).inflate(id, null));
        }

        /**
         * If the supplied view carries LayoutParams, create() takes width and height from them
         * wherever the builder still holds WRAP_CONTENT.
         */
        public B setContentView(@NonNull View view) {
            this.contentView = view;
            return (B) this;
        }

        protected void dismiss() {
            this.dialog.dismiss();
        }

        public B setGravity(int gravity) {
            // On API 17 and later, relative values are resolved against the layout direction.
            // Gravity.START becomes 3 (LEFT) left-to-right and 5 (RIGHT) right-to-left, which then
            // picks the matching animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                gravity = Gravity.getAbsoluteGravity(gravity, this.context.getResources().getConfiguration().getLayoutDirection());
            }
            this.gravity = gravity;
            // Once animation holds a value, whether from setAnimation or an earlier setGravity,
            // later gravity changes keep it: setGravity(LEFT) followed by setGravity(TOP) still
            // slides in from the left.
            if (this.animation != -1) {
                return (B) this;
            }
            // Only the exact values LEFT (3), RIGHT (5), TOP (48) and BOTTOM (80) match. A
            // combined value such as BOTTOM | CENTER_HORIZONTAL (81), or CENTER (17), leaves
            // animation at -1, and create() then uses the scale style.
            switch (this.gravity) {
                case 3:
                    this.animation = R.style.LeftAnimStyle;
                    break;
                case 5:
                    this.animation = R.style.RightAnimStyle;
                    break;
                case 48:
                    this.animation = R.style.TopAnimStyle;
                    break;
                case 80:
                    this.animation = R.style.BottomAnimStyle;
                    break;
            }
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setHorizontalMargin(int margin) {
            this.horizontalMargin = margin;
            return (B) this;
        }

        /**
         * Listeners accumulate in call order, and duplicates are kept. create() hands this list to
         * the dialog, which fires the listeners in the same order.
         */
        public B addOnCancelListener(@NonNull OnCancelListener listener) {
            if (this.cancelListeners == null) {
                this.cancelListeners = new ArrayList();
            }
            this.cancelListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            if (this.dismissListeners == null) {
                this.dismissListeners = new ArrayList();
            }
            this.dismissListeners.add(listener);
            return (B) this;
        }

        public B addOnShowListener(@NonNull OnShowListener listener) {
            if (this.showListeners == null) {
                this.showListeners = new ArrayList();
            }
            this.showListeners.add(listener);
            return (B) this;
        }

        public B setOnKeyListener(@NonNull DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return (B) this;
        }

        /**
         * Holds one listener per view id; a later call for the same id replaces the earlier one.
         */
        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener listener) {
            this.clickListeners.put(id, listener);
            return (B) this;
        }

        public B setTheme(@StyleRes int theme) {
            this.theme = theme;
            return (B) this;
        }

        /**
         * Each call builds a new BaseDialog and re-applies every recorded setting to the same
         * content view.
         */
        public BaseDialog create() {
            // Must be called after setContentLayout or setContentView, or it throws.
            if (this.contentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }
            ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
            // Values are only adopted while the builder still holds WRAP_CONTENT. After
            // setWidth(MATCH_PARENT) the width stays -1, but an untouched width takes
            // params.width, for example 300.
            if (params != null) {
                if (this.width == WRAP_CONTENT) {
                    this.width = params.width;
                }
                if (this.height == WRAP_CONTENT) {
                    this.height = params.height;
                }
            }
            this.dialog = createDialog(this.context, this.theme);
            this.dialog.setContentView(this.contentView);
            this.dialog.setCancelable(this.cancelable);
            // setCanceledOnTouchOutside(true) also makes a dialog cancelable, so it is called only
            // when cancelable is true; otherwise the earlier setCancelable(false) would be undone.
            if (this.cancelable) {
                this.dialog.setCanceledOnTouchOutside(true);
            }
            // The dialog keeps the builder's list objects, not copies, and each private setter
            // also registers the dialog as the platform listener so the lists get consulted.
            if (this.showListeners != null) {
                this.dialog.setShowListeners(this.showListeners);
            }
            if (this.cancelListeners != null) {
                this.dialog.setCancelListeners(this.cancelListeners);
            }
            if (this.dismissListeners != null) {
                this.dialog.setDismissListeners(this.dismissListeners);
            }
            if (this.keyListener != null) {
                this.dialog.setOnKeyListener(this.keyListener);
            }
            if (this.animation == -1) {
                this.animation = R.style.ScaleAnimStyle;
            }
            // The window attributes are edited and then written back with setAttributes, which is
            // what makes size, gravity, animation and margins take effect.
            android.view.WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
            attributes.width = this.width;
            attributes.height = this.height;
            attributes.gravity = this.gravity;
            attributes.windowAnimations = this.animation;
            attributes.horizontalMargin = (float) this.horizontalMargin;
            attributes.verticalMargin = (float) this.verticalMargin;
            this.dialog.getWindow().setAttributes(attributes);
            int i;
            // Every recorded id must name a view in the content layout, and text ids must be
            // TextViews; otherwise the lookup or the cast fails here.
            if (this.texts.size() > 0) {
                for (i = 0; i < this.texts.size(); i++) {
                    ((TextView) this.contentView.findViewById(this.texts.keyAt(i))).setText(this.texts.valueAt(i));
                }
            }
            if (this.visibilities.size() > 0) {
                for (i = 0; i < this.visibilities.size(); i++) {
                    this.contentView.findViewById(this.visibilities.keyAt(i)).setVisibility(this.visibilities.valueAt(i));
                }
            }
            if (this.backgrounds.size() > 0) {
                for (i = 0; i < this.backgrounds.size(); i++) {
                    // View.setBackground exists from API 16; older versions use the deprecated
                    // setter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        this.contentView.findViewById(this.backgrounds.keyAt(i)).setBackground(this.backgrounds.valueAt(i));
                    } else {
                        this.contentView.findViewById(this.backgrounds.keyAt(i)).setBackgroundDrawable(this.backgrounds.valueAt(i));
                    }
                }
            }
            // Image ids must name ImageViews in the content layout, because the looked-up view is
            // cast before setImageDrawable.
            if (this.images.size() > 0) {
                for (i = 0; i < this.images.size(); i++) {
                    ((ImageView) this.contentView.findViewById(this.images.keyAt(i))).setImageDrawable(this.images.valueAt(i));
                }
            }
            // Each handler is wrapped with the dialog just created, so after a repeated create()
            // it receives the newest dialog.
            if (this.clickListeners.size() > 0) {
                for (i = 0; i < this.clickListeners.size(); i++) {
                    this.contentView.findViewById(this.clickListeners.keyAt(i)).setOnClickListener(new ViewClickWrapper(this.dialog, this.clickListeners.valueAt(i)));
                }
            }
            return this.dialog;
        }

        /**
         * A hook for subclasses that need another BaseDialog type; theme arrives as -1 when
         * setTheme was never called.
         */
        protected BaseDialog createDialog(Context context, int theme) {
            return new BaseDialog(context, theme);
        }

        /**
         * Returns null for an unknown id, and fails if no content view has been set yet.
         */
        protected <V extends View> V findView(@IdRes int viewId) {
            return this.contentView.findViewById(viewId);
        }

        /**
         * Runs create() and then shows the result, so every show() builds a fresh dialog.
         */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public B setText(@IdRes int viewId, CharSequence text) {
            this.texts.put(viewId, text);
            return (B) this;
        }

        /**
         * The string is resolved immediately and stored like text passed to setText.
         */
        public B setTextRes(@IdRes int viewId, @StringRes int stringId) {
            return setText(viewId, this.context.getResources().getString(stringId));
        }

        /**
         * Expects View.VISIBLE, INVISIBLE or GONE; the value is stored and applied only in
         * create().
         */
        public B setVisibility(@IdRes int viewId, int visibility) {
            this.visibilities.put(viewId, visibility);
            return (B) this;
        }

        public B setImageDrawable(@IdRes int viewId, Drawable drawable) {
            this.images.put(viewId, drawable);
            return (B) this;
        }

        public B setVerticalMargin(int verticalMargin) {
            this.verticalMargin = verticalMargin;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }
    }

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId <= 0 ? R.style.BaseDialogStyle : themeResId);
        // super is used because this class's own setter would append a wrapper instead.
        // Registering here means onDismiss always runs, so posted runnables are cleared even when
        // no dismiss listener exists.
        super.setOnDismissListener((android.content.DialogInterface.OnDismissListener) this);
    }

    /**
     * Adds instead of replacing: each call appends a wrapper, and passing null adds a wrapper that
     * does nothing rather than clearing earlier listeners.
     */
    @Override
    @Deprecated
    public void setOnCancelListener(@Nullable android.content.DialogInterface.OnCancelListener listener) {
        addOnCancelListener(new CancelListenerWrapper(listener));
    }

    /**
     * Replaces any existing list outright, unlike addOnCancelListener, which appends.
     */
    private void setCancelListeners(@Nullable List<OnCancelListener> listener) {
        super.setOnCancelListener((android.content.DialogInterface.OnCancelListener) this);
        this.cancelListeners = listener;
    }

    @Override
    @Deprecated
    public void setOnDismissListener(@Nullable android.content.DialogInterface.OnDismissListener listener) {
        addOnDismissListener(new DismissListenerWrapper(listener));
    }

    private void setDismissListeners(@Nullable List<OnDismissListener> listener) {
        super.setOnDismissListener((android.content.DialogInterface.OnDismissListener) this);
        this.dismissListeners = listener;
    }

    @Override
    @Deprecated
    public void setOnShowListener(@Nullable android.content.DialogInterface.OnShowListener listener) {
        addOnShowListener(new ShowListenerWrapper(listener));
    }

    private void setShowListeners(@Nullable List<OnShowListener> listener) {
        super.setOnShowListener((android.content.DialogInterface.OnShowListener) this);
        this.showListeners = listener;
    }

    /**
     * Listeners fire in list order, each receiving this dialog rather than the interface argument.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListeners != null) {
            for (OnCancelListener listener : this.cancelListeners) {
                listener.onDialogCancel(this);
            }
        }
    }

    public void addOnCancelListener(@Nullable OnCancelListener listener) {
        // The first add creates the list and registers this dialog as the platform listener; later
        // adds only append.
        if (this.cancelListeners == null) {
            this.cancelListeners = new ArrayList();
            super.setOnCancelListener((android.content.DialogInterface.OnCancelListener) this);
        }
        this.cancelListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Pending runnables are removed before listeners run, so anything a dismiss listener posts
        // during this call is not removed.
        MAIN_HANDLER.removeCallbacksAndMessages(this);
        if (this.dismissListeners != null) {
            for (OnDismissListener listener : this.dismissListeners) {
                // Null entries, which addOnDismissListener accepts, are skipped.
                if (listener != null) {
                    listener.onDialogDismiss(this);
                }
            }
        }
    }

    public void addOnDismissListener(@Nullable OnDismissListener listener) {
        if (this.dismissListeners == null) {
            this.dismissListeners = new ArrayList();
            super.setOnDismissListener((android.content.DialogInterface.OnDismissListener) this);
        }
        this.dismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (this.showListeners != null) {
            for (OnShowListener listener : this.showListeners) {
                listener.onDialogShow(this);
            }
        }
    }

    public void addOnShowListener(@Nullable OnShowListener listener) {
        if (this.showListeners == null) {
            this.showListeners = new ArrayList();
            super.setOnShowListener((android.content.DialogInterface.OnShowListener) this);
        }
        this.showListeners.add(listener);
    }

    public final boolean post(Runnable runnable) {
        // A zero delay still goes through the shared handler with this dialog as token, so the
        // runnable is dropped if the dialog is dismissed first.
        return postDelayed(runnable, 0);
    }

    // Posts with this dialog as token so pending runnables are removed on dismiss
    public final boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return MAIN_HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        // Negative delays are clamped to zero. At uptime 10000, a delay of 300 targets 10300, and
        // a delay of -50 targets 10000.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }
}
