package com.melnetro.worldtalk.wallet;

import com.melnetro.worldtalk.AppRunner;

import app.util.RsaUtil;

import java.io.IOException;
import java.util.Base64;

/** For the wallet tests (whose user signs in with TestAccounts): pay requests made for the server stand-in. */
final class WalletUsers {

    private WalletUsers() {
    }

    /** Pay requests are encrypted for this server stand-in's key. */
    static void usePayKey() throws IOException {
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(AppRunner.server().store.payKeys.getPublic().getEncoded());
    }
}
