// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.model;

/** The result of a finished transfer; accessUrl is the address the server gave for the object. */
public class CosXmlResult {

    public int httpCode;
    public String accessUrl;
}
