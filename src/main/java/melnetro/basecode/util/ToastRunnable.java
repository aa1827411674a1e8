/*
 * Shows one message through the Toast shared in ToastUtil.toast; ToastUtil posts it to the main
 * looper. The first run creates the toast centered on screen. Later runs reuse it and swap in the
 * new text and duration, so a new message replaces the one on screen instead of queueing behind
 * it.
 */
package melnetro.basecode.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final Context context;
    final String message;
    final int duration;

    ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The toast is built with the context of the first runnable and then kept. The reuse
        // branch ignores this runnable's context, and the gravity set here carries over.
        if (ToastUtil.toast == null) {
            ToastUtil.toast = Toast.makeText(context, message, duration);
            ToastUtil.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtil.toast.show();
        } else {
            ToastUtil.toast.setText(message);
            ToastUtil.toast.setDuration(duration);
            ToastUtil.toast.show();
        }
    }
}
