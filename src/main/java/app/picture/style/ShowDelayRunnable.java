/*
 * Timeout fired by PopupController.start; it reports failure once and then clears the listener, so
 * later callbacks do nothing.
 */
package app.picture.style;

class ShowDelayRunnable implements Runnable {
    final PopupController owner;

    ShowDelayRunnable(PopupController popupController) {
        this.owner = popupController;
    }

    @Override
    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onFailed();
            this.owner.listener = null; //清空引用
        }
    }
}
