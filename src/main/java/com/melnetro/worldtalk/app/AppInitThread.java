/*
 * Runs startup work on a background-priority thread. It fetches words, refreshes ApolloModel, then
 * runs MyApp's ad and crash-report setup, in that order.
 */
package com.melnetro.worldtalk.app;

import app.apollo.ApolloModel;
import app.apollo.WordsRepo;

class AppInitThread extends Thread {
    final MyApp app;
    AppInitThread(MyApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        super.run();

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        new WordsRepo().fetchWords();
        ApolloModel.getInstance().refresh();

        app.initAdsAndPreload();
        app.initCrashReport();
    }
}
