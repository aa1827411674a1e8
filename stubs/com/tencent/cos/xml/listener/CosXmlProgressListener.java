// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
