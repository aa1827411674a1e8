/*
 * Unchecked exception used to report publish failures with their message.
 */
package com.melnetro.worldtalk.ui.publish;

/**
 * 发布动态异常信息
 */
public class PublishException extends RuntimeException {

    public PublishException(String message) {
        super(message);
    }
}
