/*
 * One sensitive word entry: its language and the content text.
 */
package com.melnetro.worldtalk.data;

public class SensitiveWordInfo {
    public String language;
    public String content;
}
