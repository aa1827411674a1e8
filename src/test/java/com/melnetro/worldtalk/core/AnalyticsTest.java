/*
 * A Robolectric test that starts the app, checks that it started BuriedPointService and then
 * creates that service by hand, because Robolectric only records started services. A second launch
 * must then put an "appStart" event into the store's buryingPoints list.
 */
package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.service.BuriedPointService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** The app starts the upload service; a later launch's count reaches the server stand-in. */
    @Test
    public void launchCountReachesServer() throws Exception {
        Store store = AppRunner.server().store;
        TestAccounts.startApp();
        // The first service recorded as started must be BuriedPointService.
        Intent service = shadowOf(AppRunner.app()).getNextStartedService();
        assertEquals(BuriedPointService.class.getName(), service.getComponent().getClassName());
        // create() runs the service's onCreate with the recorded intent, so it runs before the
        // next launch.
        Robolectric.buildService(BuriedPointService.class, service).create();

        AppRunner.launch();
        boolean sent = false;
        // The list is locked while iterating so other code that locks it cannot change it
        // mid-loop.
        synchronized (store.buryingPoints) {
            for (JsonElement event : store.buryingPoints) {
                // |= keeps sent true once any event matches.
                sent |= "appStart".equals(event.getAsJsonObject().get("itemName").getAsString());
            }
        }
        // On failure, the message prints every recorded event.
        assertTrue(store.buryingPoints.toString(), sent);
    }
}
