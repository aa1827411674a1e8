/*
 * Passes the drag view's release progress to the dialog builder's listener. The listener is read
 * on each call, so one set later is still used and a null one is skipped.
 */
package com.melnetro.worldtalk.widget.verify;

class DragRelayListener implements DragImageView.DragListenner
{
    final ImageVerifyDialog owner;

    DragRelayListener(ImageVerifyDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onProgress(float progress)
    {
        if (owner.builder.dragListener != null) {
            owner.builder.dragListener.onProgress(progress);
        }
    }
}
