package com.melnetro.worldtalk.data;

/**
 * Slider verification images, read from the "imageVerify" object of a response. The images are
 * sent base64 encoded and decoded into bytes by the JSON parser.
 */
public class ImageVerifyInfo {
    public byte[] cutoutImage;  // 滑块图
    public byte[] shadeImage;   // 带缺口的背景图
    public byte[] originImage;  // 原图
    /**
     * Vertical position of the slider, kept as the string the server sent and sent back as is.
     */
    public String y;
}
