/*
 * Receives the device OAID and saves it in app.deviceId, overwriting any earlier value.
 */
package com.melnetro.worldtalk.app;

import e.A.a.oaid.OaidCallback;

class OaidListener implements OaidCallback {
    final MyApp app;
    OaidListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onGetOaid(String oaid) {
        app.deviceId = oaid;
    }
}
