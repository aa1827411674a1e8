/*
 * Holds a bank choice: display name, icon as an int, and code.
 */
package com.melnetro.worldtalk.data;

public class BankSelectInfo {
    public String name;
    public int icon;
    public String code;

    public BankSelectInfo(String name, int icon, String code) {
        this.name = name;
        this.icon = icon;
        this.code = code;
    }
}
