// Stand-in for the app's backend REST API (not available here): profiles, IM profiles, settings, counters and analytics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Store.User;
import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The core user part: profiles (own and others', with the follow/friend flags seen from the
 * caller), completing and editing the profile, the IM profile, device data, function switches,
 * sensitive words, the follow list, the translation switch, unread counters and analytics events.
 */
class UserHandler {

    /** Profile keys a user may set (perfection_user_data, update_user); the rest is the server's. */
    static final List<String> EDITABLE = Arrays.asList("name", "sex", "birthday", "headPortrait", "headPortraitThumb",
            "introduce", "country", "language", "profession", "corporation", "education", "school", "interest",
            "address", "individuality", "constellation", "orderPrice", "notShowCircle", "inviterTalkId", "version",
            "channel", "systemType", "brokerId");

    /** Keys only the user sees on their own profile. */
    static final List<String> PRIVATE = Arrays.asList("phone", "email", "nationCode", "imei");

    private Store store;

    void register(WorldTalkServer server) {
        store = server.store;

        // ---- profiles ----
        server.route("/services/v1/query_user_detail", r -> {
            User caller = store.caller(r);
            JsonObject answer = new JsonObject();
            answer.add("user", view(target(r, caller), caller));
            return answer;
        });
        server.route("/services/v1/query_user_info", r -> {
            // Photos and moments are kept by their own parts; this part answers the profile.
            User caller = store.caller(r);
            JsonObject answer = new JsonObject();
            answer.add("user", view(target(r, caller), caller));
            answer.add("photoAlbums", new JsonArray());
            answer.add("dynamicStates", new JsonArray());
            return answer;
        });
        server.route("/services/v1/query_user_im", r -> {
            User caller = store.caller(r);
            JsonObject answer = new JsonObject();
            answer.add("userIm", imProfile(target(r, caller), caller));
            return answer;
        });
        server.route("/services/v6/perfection_user_data", r -> {
            User user = bodyUser(r);
            String inviter = r.param("inviterTalkId");
            if (inviter != null && !inviter.isEmpty()) {
                if (inviter.equals(user.talkId)) {
                    throw new ApiError(121, "you can't invite yourself");
                }
                if (store.user(inviter) == null) {
                    throw new ApiError(118, "no user with this invitation code");
                }
            }
            edit(user, r.json);
            user.profile.addProperty("isUpdate", 0);
            return null;
        });
        server.route("/services/v6/update_user", r -> {
            edit(bodyUser(r), r.json);
            return null;
        });
        server.route("/services/v6/update_user_head", r -> {
            User user = bodyUser(r);
            store.avatarPending.remove(user.talkId);
            if (r.json != null) {
                // The app sends its whole UserInfo here (the profile editor saves through it too).
                edit(user, r.json);
                return null;
            }
            JsonObject head = new JsonObject();
            head.addProperty("headPortrait", AuthHandler.need(r, "headPortrait"));
            if (r.param("headPortraitThumb") != null) {
                head.addProperty("headPortraitThumb", r.param("headPortraitThumb"));
            }
            edit(user, head);
            return null;
        });
        server.route("/services/v6/set_user_system", r -> {
            User user = store.requireCaller(r);
            JsonObject system = new JsonObject();
            for (String key : new String[]{"channel", "systemType", "version", "ip", "timeZone", "country", "systemNum",
                    "phoneModel", "phoneSystemVersion", "imei"}) {
                system.addProperty(key, r.param(key, ""));
            }
            user.system = system;
            return system;
        });

        // ---- relations and counters ----
        server.route("/services/v1/query_concern_ids", r -> {
            User user = store.requireCaller(r);
            JsonObject answer = new JsonObject();
            answer.addProperty("concerns", String.join(",", store.concerns.getOrDefault(user.talkId, Collections.emptySet())));
            return answer;
        });
        server.route("/services/v1/query_user_message_num", r -> {
            User user = store.requireCaller(r);
            JsonObject answer = new JsonObject();
            answer.addProperty("num", store.unread.getOrDefault(user.talkId, Map.of()).getOrDefault(r.intParam("type", 0), 0));
            return answer;
        });
        server.route("/services/v1/empty_user_message_num", r -> {
            User user = store.requireCaller(r);
            Map<Integer, Integer> counts = store.unread.get(user.talkId);
            if (counts != null) {
                counts.remove(r.intParam("type", 0));
            }
            return null;
        });

        // ---- settings for every user ----
        server.route("/services/v1/get_function_switch", r -> {
            // A switch may name the channel it is for; the others are for every channel.
            String channel = r.param("channelPackCode", "");
            JsonArray switches = new JsonArray();
            synchronized (store.functionSwitches) {
                store.functionSwitches.stream()
                        .filter(s -> !s.has("channel") || s.get("channel").getAsString().equals(channel))
                        .forEach(s -> switches.add(s.deepCopy()));
            }
            JsonObject answer = new JsonObject();
            answer.add("switchs", switches);
            return answer;
        });
        server.route("/services/v1/get_sensitive_words", r -> {
            JsonObject answer = new JsonObject();
            synchronized (store.sensitiveWords) {
                answer.addProperty("words", String.join(",", store.sensitiveWords));
            }
            return answer;
        });
        server.route("/action/v1/query_translate_switch", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("translantSwitch", translationOn(r) ? 2 : 1);
            return answer;
        });

        // ---- analytics ----
        WorldTalkServer.Route record = r -> {
            JsonElement events = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (events.isJsonArray()) {
                events.getAsJsonArray().forEach(store.buryingPoints::add);
            } else if (!events.isJsonNull()) {
                store.buryingPoints.add(events);
            }
            return null;
        };
        server.route("/services/v1.1.0/batch_burying_point", record);
        server.route("/action/v1/batch_burying_point", record);
        server.route("/services/v1/update_push_num", r -> {
            store.readNotifyIds.add(Long.valueOf(r.param("id")));
            return null;
        });
    }

    /** The user asked about (othersTalkId), or the caller when none is named. */
    private User target(Request r, User caller) throws ApiError {
        String other = r.param("othersTalkId");
        User user = other == null || other.isEmpty() ? caller : store.user(other);
        if (user == null) {
            throw new ApiError(11, "no such user");
        }
        return user;
    }

    /** The user a UserInfo body is about: the signed-in caller, or the talkId it names. */
    private User bodyUser(Request r) throws ApiError {
        User user = store.caller(r);
        if (user == null && r.json != null) {
            user = store.user(r.param("talkId"));
        }
        if (user == null) {
            throw new ApiError(99, "not signed in");
        }
        return user;
    }

    /** Copies the editable keys a UserInfo body carries (nulls are left out) into the profile. */
    private static void edit(User user, JsonObject body) {
        if (body == null) {
            return;
        }
        for (String key : EDITABLE) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) {
                user.profile.add(key, value.deepCopy());
            }
        }
        JsonElement head = body.get("headPortrait");
        if (head != null && !head.isJsonNull()) {
            user.profile.add("headPortraitRead", head.deepCopy());
            if (!body.has("headPortraitThumb") || body.get("headPortraitThumb").isJsonNull()) {
                user.profile.add("headPortraitThumb", head.deepCopy());
            }
        }
        user.profile.addProperty("updateTime", System.currentTimeMillis());
    }

    /** A profile as a viewer sees it: private keys only for its owner, plus follow and friend flags and counts. */
    private JsonObject view(User user, User viewer) {
        JsonObject profile = user.profile.deepCopy();
        Set<String> following = store.concerns.getOrDefault(user.talkId, Collections.emptySet());
        profile.addProperty("concernCount", following.size());
        profile.addProperty("attentionCount", store.concerns.values().stream().filter(s -> s.contains(user.talkId)).count());
        if (viewer != user) {
            PRIVATE.forEach(profile::remove);
            if (viewer != null) {
                profile.addProperty("isConcern", follows(viewer, user) ? 1 : 0);
                profile.addProperty("isFans", follows(user, viewer) ? 1 : 0);
                profile.addProperty("isFriend", friendState(viewer, user));
            }
        }
        return profile;
    }

    /** IMUserInfo: what the chat list shows of a user. */
    private JsonObject imProfile(User user, User viewer) {
        JsonObject im = new JsonObject();
        for (String key : new String[]{"talkId", "name", "headPortrait", "sex", "country", "language", "vip", "userType",
                "orderPrice", "birthday"}) {
            JsonElement value = user.profile.get(key);
            if (value != null && !value.isJsonNull()) {
                im.add(key, value.deepCopy());
            }
        }
        im.addProperty("ipRegion", user.get("country"));
        im.addProperty("timeZone", user.system == null ? null : user.system.get("timeZone").getAsString());
        im.addProperty("isFriend", viewer == null ? -1 : friendState(viewer, user));
        if (viewer != null) {
            im.addProperty("remark", store.remarks.getOrDefault(viewer.talkId, Map.of()).get(user.talkId));
        }
        if (viewer == user) {
            im.addProperty("email", user.get("email"));
        }
        return im;
    }

    private boolean follows(User a, User b) {
        return store.concerns.getOrDefault(a.talkId, Collections.emptySet()).contains(b.talkId);
    }

    /** The app's friend flag: 0 friends, 2 the user asked the viewer to be friends (not answered yet), -1 neither. */
    private int friendState(User viewer, User user) {
        if (friends(viewer, user)) {
            return 0;
        }
        return store.friendRequests.getOrDefault(viewer.talkId, Collections.emptySet()).contains(user.talkId) ? 2 : -1;
    }

    private boolean friends(User a, User b) {
        return store.friends.getOrDefault(a.talkId, Collections.emptySet()).contains(b.talkId);
    }

    /**
     * Translation is on (2) when the remote config opens it and the caller is among the countries
     * and the sex it names (0 women, 1 men, 2 all) with a talkId from its lowest one on; else off (1).
     */
    private boolean translationOn(Request r) {
        JsonObject config = store.projectConfig.getAsJsonObject("config");
        if (config.get("chat_translate_open").getAsInt() != 1) {
            return false;
        }
        String countries = config.get("translation_country").getAsString();
        if (!countries.isEmpty() && !Arrays.asList(countries.split(",")).contains(r.param("country", ""))) {
            return false;
        }
        int sex = config.get("translation_sex").getAsInt();
        if (sex != 2 && sex != r.intParam("sex", 0)) {
            return false;
        }
        return r.intParam("translationId", 0) >= config.get("translation_min_id").getAsInt();
    }
}
