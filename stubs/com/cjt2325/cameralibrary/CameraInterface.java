// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): CameraInterface.
package com.cjt2325.cameralibrary;

/** Holder of the shared camera. No camera is opened by this stand-in. */
public class CameraInterface {

    /** Releases the shared camera (obfuscated g_2.a()); nothing is held here. */
    public static void destroyCameraInterface() {
    }
}
