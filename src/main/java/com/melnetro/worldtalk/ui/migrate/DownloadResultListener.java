/*
 * Listener for a COS download on RecordMigrationActivity. A failure is only printed, and a success
 * posts SizeRangeHolder(3, 1) to the default EventBus, so subscribers learn that the download
 * finished.
 */
package com.melnetro.worldtalk.ui.migrate;

import androidx.annotation.Nullable;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;

import app.chat.event.SizeRangeHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Result listener for a COS download task; posts an event on success.
 */
class DownloadResultListener implements CosXmlResultListener {

    final RecordMigrationActivity activity;

    DownloadResultListener(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
        // The COS SDK passes the failure as either a client-side or a service-side exception; the
        // client one is printed when present, else the service one.
        if (clientException != null) {
            clientException.printStackTrace();
        } else {
            serviceException.printStackTrace();
        }
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        COSXMLDownloadTask.COSXMLDownloadTaskResult downloadResult = (COSXMLDownloadTask.COSXMLDownloadTaskResult) result;
        // Both numbers are passed as written here; their meaning is set by SizeRangeHolder and
        // whatever subscribes to it.
        EventBus.getDefault().post(new SizeRangeHolder(3, 1));
    }
}
