/*
 * Three strings of a rule text: title, content and bottom line.
 */
package com.melnetro.worldtalk.data;

public class LuckyPackageRule {
    public String title;
    public String content;
    public String bottom;
}
