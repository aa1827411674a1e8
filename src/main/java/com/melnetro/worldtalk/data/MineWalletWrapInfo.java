/*
 * Holds one MineWalletInfo object under the field name wallet.
 */
package com.melnetro.worldtalk.data;

public class MineWalletWrapInfo {
    public MineWalletInfo wallet;
}
