/*
 * Builds app-scheme URLs from a path plus a query string, and recognises view intents aimed at a
 * given path under the app scheme and host. Both builders join the prefix, a path, "?" and the
 * query that MatchSucceedActivity.buildMatchSuccessUrl returns.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import com.melnetro.worldtalk.ui.match.MatchSucceedActivity;

import java.util.List;

public class DeepLinks {

    private static final String SCHEME_SEPARATOR = "://";
    private static final String QUERY_SEPARATOR = "?";
    private static final String APP_URL_PREFIX = "worldtalk://app";

    /**
     * Voice and gender go through the same query builder as the match-success link, so the query
     * keys are whatever that builder emits.
     */
    public static String buildMatchLightUrl(String voice, String gender) {
        return APP_URL_PREFIX + "/MatchLight" +
                QUERY_SEPARATOR +
                MatchSucceedActivity.buildMatchSuccessUrl(voice, gender);
    }

    /**
     * 匹配成功
     */
    public static String buildMatchSuccessUrl(String targetUserId, String acceptId) {
        return APP_URL_PREFIX + "/MatchSuccess" +
                QUERY_SEPARATOR +
                MatchSucceedActivity.buildMatchSuccessUrl(targetUserId, acceptId);
    }

    /**
     * palceHolder 是对应的占位符
     */
    public static String joinParams(String[] palceHolder, String[] filledContent) {
        // Both arrays must have the same length, so each placeholder pairs with exactly one value.
        if (filledContent.length != palceHolder.length) {
            throw new RuntimeException("Parameter Not Allowed");
        }

        StringBuilder resultStr = new StringBuilder();

        int i = 0;
        // Placeholders {"a","b"} and values {"1","2"} give "a=1&b=2": no separator follows the
        // last pair. Two empty arrays give an empty string.
        for (String filledParam : filledContent) {
            resultStr.append(palceHolder[i]).append("=").append(filledParam);
            if (i != (filledContent.length - 1))
                resultStr.append("&");

            i++;
        }

        return resultStr.toString();
    }

    public static boolean isAppLink(Intent intent, String host) {
        boolean isActionView = Intent.ACTION_VIEW.equals(intent.getAction());
        if (!isActionView) return false;

        Uri data = intent.getData();
        if (data == null) return false;

        String scheme = data.getScheme();
        String curHost = data.getHost();
        String curPath = data.getPath();
        List<String> segments = data.getPathSegments();

        // The host argument is compared with the URI path, such as "/MatchSuccess", not with the
        // URI host. The path must also have at least one segment, so a URI made of only the scheme
        // and host never matches.
        return "worldtalk".equals(scheme) && "app".equals(curHost) && host.equals(curPath)
                && segments != null && segments.size() > 0;
    }
}
