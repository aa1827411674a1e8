package com.melnetro.worldtalk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: starts the server stand-in and the LAUNCHER activity, prints
 * each screen on top, and taps the texts given in -Dclicks (comma separated) one per screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppRunner.server();
        Activity top = AppRunner.launch();
        System.out.println("SCREEN " + AppRunner.screen(top));
        for (String text : System.getProperty("clicks", "").split(",")) {
            if (!text.isEmpty()) {
                AppRunner.click(top, text);
                top = AppRunner.follow(top);
                System.out.println("SCREEN " + AppRunner.screen(top));
            }
        }
    }
}
