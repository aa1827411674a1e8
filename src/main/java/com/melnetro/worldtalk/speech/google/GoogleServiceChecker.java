/*
 * Probes a fixed HTTPS endpoint on a background thread and sets the static available flag to true
 * only when the response code is 200. check() first resets the flag to false, so readers see false
 * until a probe succeeds; completion is announced only in the log.
 */
package com.melnetro.worldtalk.speech.google;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

import melnetro.basecode.util.Logger;

/**
 * 谷歌上网验证器
 *
 */

public class GoogleServiceChecker {
    public static boolean available;
    private static final String TAG = GoogleServiceChecker.class.getSimpleName();

    public static void check() {
        available = false;
        new GoogleServiceChecker().startCheck();
    }

    public void startCheck() {
        // 在线程池中执行检查
        new CheckTokenTask().executeOnExecutor(Executors.newCachedThreadPool());
    }

    private class CheckTokenTask extends AsyncTask<Void, Void, Integer> {
        private String URL = "https://www.googleapis.com/auth/cloud-platform";

        @Override
        protected Integer doInBackground(Void... params) {
            Logger.info(TAG, "Google service check start.");
            HttpURLConnection connection = null;
            try {
                URL url = new URL(URL);
                connection = (HttpURLConnection) url.openConnection();
                Logger.info(TAG, "Resp:" + connection.getResponseCode());
                Logger.info(TAG, "Resp:" + connection.getResponseMessage());
                // Any other code, or an IOException on connect or read, falls through to return 0.
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    return HttpURLConnection.HTTP_OK;
                }
            } catch (IOException e) {
                Logger.error(TAG, "Google service is unavailable :" + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground; a result of 0 leaves available false.
            if (result != null && result == HttpURLConnection.HTTP_OK) {
                available = true;
            }
            Logger.info(TAG, "Google service check end.");
        }
    }
}
