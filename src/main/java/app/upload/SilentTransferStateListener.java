/*
 * Transfer state listener that does nothing on state changes; the uploader it holds is not read.
 */
package app.upload;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

class SilentTransferStateListener implements TransferStateListener {
    final CosUploader uploader;
    SilentTransferStateListener(CosUploader owner) {
        uploader = owner;
    }
    @Override
    public void onStateChanged(TransferState transferState) {
    }
}
