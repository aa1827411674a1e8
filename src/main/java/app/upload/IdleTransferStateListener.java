/*
 * Transfer state listener that ignores every state change; it holds the uploader but never reads
 * it.
 */
package app.upload;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

class IdleTransferStateListener implements TransferStateListener {
    final CosUploader uploader;
    IdleTransferStateListener(CosUploader owner) {
        uploader = owner;
    }

    @Override
    public void onStateChanged(TransferState transferState) {
    }
}
