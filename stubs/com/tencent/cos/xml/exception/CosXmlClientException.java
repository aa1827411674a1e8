// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.exception;

/** A failure on this side of the transfer: the file could not be read or the server not reached. */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
