// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.exception;

/** The server answered with a failure: errorCode is its code, errorMessage its text. */
public class CosXmlServiceException extends Exception {

    private final String errorCode;
    private final String errorMessage;

    public CosXmlServiceException(String errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
