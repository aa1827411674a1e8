/*
 * Holds one int count read from the field superLoveNum.
 */
package com.melnetro.worldtalk.data;

public class LightCountInfo {
    public int superLoveNum;
}
