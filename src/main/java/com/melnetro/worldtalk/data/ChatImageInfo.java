package com.melnetro.worldtalk.data;

/**
 * One image of a chat shown in the image viewer. Sent to the viewer as Gson JSON.
 */
public class ChatImageInfo {

    public String url;          // 远程地址，本地文件存在时为本地路径
    public String urlLocal;     // 本地路径
    public boolean local;       // 本地文件是否可用
    public String mThumPath;    // 缩略图路径
    /**
     * Set once loading the image failed, so saving it is refused.
     */
    public boolean isImageNotExit;

    public ChatImageInfo() {
    }

    public ChatImageInfo(String url, String urlLocal, boolean local) {
        this.url = url;
        this.urlLocal = urlLocal;
        this.local = local;
    }

    public ChatImageInfo(String url, String urlLocal, boolean local, String thumPath) {
        this(url, urlLocal, local);
        this.mThumPath = thumPath;
    }
}
