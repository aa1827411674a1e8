// Stand-in for the app's backend REST API (not available here): start-up config, splash banners and versions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Paths the app calls while it starts: remote config, splash banners, version check. */
class ConfigHandler {

    void register(WorldTalkServer server) {
        Store store = server.store;
        server.route("/services/v1/query_project_config", request -> {
            // A client that already holds the current serial number gets no config body again.
            JsonObject answer = store.projectConfig.deepCopy();
            if (answer.get("serialNum").getAsString().equals(request.param("serialNum"))) {
                answer.remove("config");
            }
            return answer;
        });
        server.route("/services/v1/query_splash_screes", request -> {
            JsonObject answer = new JsonObject();
            JsonArray banners = new JsonArray();
            store.splashBanners.forEach(banners::add);
            answer.addProperty("id", String.valueOf(store.splashBanners.size()));
            answer.add("banners", banners);
            return answer;
        });
        server.route("/services/v1/query_system_version", request -> {
            // The newest release of the caller's channel when it is newer than the caller's
            // version, as a JSON string; an empty string when the caller is up to date.
            JsonObject release = store.releases.get(request.param("channelPackCode", ""));
            if (release == null || compareVersions(release.get("version").getAsString(), request.param("version", "")) <= 0) {
                return "";
            }
            return release.toString();
        });
    }

    /** Compares "V1.2.10"-style versions number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
