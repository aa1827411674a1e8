// Stand-in for the app's backend REST API (not available here): home lists, banners, follows, fans, friends, likes, match, visitors, photos.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Store.User;
import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The home part: the home user lists (by region tab, sex and age), banners, anchors, following and
 * fans, friends, visitors, photo albums, the swipe-match cards with likes, skips and super loves, and
 * the who-liked-me lists. Everything is computed from {@link Store}.
 */
class HomeHandler {

    /** Region tabs of the home page (HomeTabFactory) and the countries each holds; RESTS is the rest. */
    static final Map<String, List<String>> ALLIANCES = Map.of(
            "SA", List.of("TH", "VN", "ID", "MY", "PH", "SG", "MM", "KH", "LA", "BN", "TL"),
            "KKC", List.of("JP", "KR"),
            // Europe (but Ukraine and Russia, which have their own tab) and the Americas.
            "EU", List.of("AD", "AL", "AT", "AX", "BA", "BE", "BG", "BY", "CH", "CZ", "DE", "DK", "EE", "ES", "FI", "FO", "FR",
                    "GB", "GG", "GI", "GR", "HR", "HU", "IE", "IM", "IS", "IT", "JE", "LI", "LT", "LU", "LV", "MC", "MD", "ME",
                    "MK", "MT", "NL", "NO", "PL", "PT", "RO", "RS", "SE", "SI", "SJ", "SK", "SM", "VA", "XK",
                    "AG", "AI", "AR", "AW", "BB", "BL", "BM", "BO", "BQ", "BR", "BS", "BZ", "CA", "CL", "CO", "CR", "CU",
                    "CW", "DM", "DO", "EC", "FK", "GD", "GF", "GL", "GP", "GT", "GY", "HN", "HT", "JM", "KN", "KY", "LC",
                    "MF", "MQ", "MS", "MX", "NI", "PA", "PE", "PM", "PR", "PY", "SR", "SV", "SX", "TC", "TT", "US", "UY",
                    "VC", "VE", "VG", "VI"),
            "UA_RU", List.of("UA", "RU"),
            "CLS", List.of("HK", "TW"));

    /** Super loves a user may send a day. */
    static final int SUPER_LOVES_PER_DAY = 3;

    /** How long a card exposure lasts. */
    static final long EXPOSURE_MS = 30 * 60_000L;

    private Store store;

    void register(WorldTalkServer server) {
        store = server.store;

        // ---- home lists ----
        server.route("/services/v1/query_home_pages", r -> homePage(r, r.intParam("pageSize", 10), false));
        server.route("/services/v1/query_home_page", r -> homePage(r, r.intParam("pageSize", 10), false));
        server.route("/services/v1/query_anchors", r -> homePage(r, r.intParam("pageSize", 10), true));
        server.route("/services/v1/query_banners", r -> {
            JsonObject answer = new JsonObject();
            JsonArray banners = new JsonArray();
            synchronized (store.homeBanners) {
                store.homeBanners.forEach(b -> banners.add(b.deepCopy()));
            }
            answer.add("banners", banners);
            return answer;
        });

        // ---- game centre ----
        server.route("/services/v1/query_game_task_link", r -> {
            JsonObject answer = new JsonObject();
            JsonArray games = new JsonArray();
            synchronized (store.games) {
                store.games.forEach(g -> games.add(g.deepCopy()));
            }
            answer.add("game", games);
            return answer;
        });

        // ---- gifts received (type 1) and given (type 2) ----
        server.route("/pay/v1/query_gift_income", r -> {
            User user = need(r.param("talkId"));
            Map<Integer, Integer> totals = new java.util.TreeMap<>();
            giftsOf(user, r.intParam("type", 1)).forEach(g -> totals.merge(g.get("channel").getAsInt(), g.get("diaNumber").getAsInt(), Integer::sum));
            JsonArray dias = new JsonArray();
            totals.forEach((channel, total) -> {
                JsonObject dia = new JsonObject();
                dia.addProperty("channel", channel);
                dia.addProperty("totalPrice", total);
                dias.add(dia);
            });
            JsonObject answer = new JsonObject();
            answer.add("dias", dias);
            return answer;
        });
        server.route("/pay/v1/query_gift_trade", r -> {
            User user = need(r.param("talkId"));
            List<String> channels = List.of(r.param("channels", "").split(","));
            return giftPage(giftsOf(user, r.intParam("type", 1)).stream()
                    .filter(g -> channels.contains(g.get("channel").getAsString())).collect(Collectors.toList()), r);
        });
        server.route("/pay/v1/query_gift_trade_blue", r -> {
            User user = need(r.param("talkId"));
            return giftPage(giftsOf(user, r.intParam("type", 1)).stream()
                    .filter(g -> g.has("blue") && g.get("blue").getAsBoolean()).collect(Collectors.toList()), r);
        });

        // ---- invited friends: the accounts that named the user as their inviter, newest first ----
        server.route("/services/v1/query_inviter_friend_list", r -> {
            User user = need(r.param("talkId"));
            List<User> invited = store.users.values().stream()
                    .filter(u -> u.profile.has("inviterTalkId") && user.talkId.equals(u.profile.get("inviterTalkId").getAsString()))
                    .sorted(Comparator.comparingLong((User u) -> longOf(u, "createTime")).reversed())
                    .collect(Collectors.toList());
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * pageSize);
            JsonArray users = new JsonArray();
            invited.subList(Math.min(from, invited.size()), Math.min(from + pageSize, invited.size())).forEach(u -> users.add(view(u, user)));
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            answer.addProperty("total", invited.size());
            return answer;
        });

        // ---- footprints: the countries a user chatted with ----
        server.route("/services/v6/add_user_footprint", r -> {
            User user = need(r.param("talkId"));
            String country = r.param("country");
            if (country != null && !country.isEmpty()) {
                store.footprints.computeIfAbsent(user.talkId, k -> new ConcurrentHashMap<>()).put(country, System.currentTimeMillis());
            }
            return null;
        });
        server.route("/services/v6/query_user_footprint_list", r -> {
            User user = need(r.param("talkId"));
            // One FootPrintInfo per country (type 1: chatted), oldest first.
            JsonArray group = new JsonArray();
            store.footprints.getOrDefault(user.talkId, Map.of()).entrySet().stream()
                    .sorted(Map.Entry.comparingByValue()).forEach(e -> {
                        JsonObject footprint = new JsonObject();
                        footprint.addProperty("countryGroup", e.getKey());
                        footprint.addProperty("type", 1);
                        group.add(footprint);
                    });
            JsonObject answer = new JsonObject();
            answer.add("countryGroup", group);
            return answer;
        });

        // ---- real-person certification: the face photo goes to review (identStatus 1) ----
        server.route("/services/v1/user_ident", r -> {
            User user = need(r.param("talkId"));
            JsonObject ident = new JsonObject();
            ident.addProperty("identPhoto", AuthHandler.need(r, "identPhoto"));
            ident.addProperty("systemPhoto", r.param("systemPhoto", ""));
            ident.addProperty("type", r.intParam("type", 1));
            ident.addProperty("time", System.currentTimeMillis());
            store.idents.put(user.talkId, ident);
            user.profile.addProperty("identStatus", 1);
            if (r.param("headPortrait") != null) {
                user.profile.addProperty("headPortrait", r.param("headPortrait"));
                user.profile.addProperty("headPortraitThumb", r.param("headPortraitThumb", r.param("headPortrait")));
            }
            return null;
        });

        // ---- profiles ----
        server.route("/services/v1/query_label_list", r -> {
            // The labels of the asked language; a language with none gets the English ones.
            List<JsonObject> labels = store.labels.getOrDefault(r.param("language", "en"), store.labels.getOrDefault("en", List.of()));
            JsonArray interests = new JsonArray();
            labels.forEach(l -> interests.add(l.deepCopy()));
            JsonObject answer = new JsonObject();
            answer.add("interests", interests);
            return answer;
        });
        server.route("/services/v1/query_user_photo_album_by_talk_id", r -> {
            User user = need(r.param("talkId"));
            JsonObject answer = new JsonObject();
            JsonArray photos = new JsonArray();
            store.photos.getOrDefault(user.talkId, List.of()).forEach(p -> photos.add(p.deepCopy()));
            answer.add("photoAlbums", photos);
            return answer;
        });
        server.route("/services/v1/save_visitant", r -> {
            User owner = need(r.param("visitantTalkId"));
            User visitor = store.requireCaller(r);
            if (!owner.talkId.equals(visitor.talkId)) {
                store.visitors.computeIfAbsent(owner.talkId, k -> new ConcurrentHashMap<>()).put(visitor.talkId, System.currentTimeMillis());
                store.addUnread(owner.talkId, 2);
            }
            return null;
        });

        // ---- follows and fans ----
        server.route("/services/v2/save_concern", r -> {
            User user = store.requireCaller(r);
            User other = need(r.param("concernTalkId"));
            Set<String> following = store.concerns.computeIfAbsent(user.talkId, k -> ConcurrentHashMap.newKeySet());
            // 1 follows, 2 stops following.
            if (r.intParam("status", 1) == 2) {
                following.remove(other.talkId);
            } else if (following.add(other.talkId)) {
                store.followTimes.put(user.talkId + ">" + other.talkId, System.currentTimeMillis());
            }
            return null;
        });
        server.route("/services/v10/query_fans_list", r -> {
            User user = store.requireCaller(r);
            List<String> fans = store.concerns.entrySet().stream()
                    .filter(e -> e.getValue().contains(user.talkId)).map(Map.Entry::getKey).collect(Collectors.toList());
            JsonObject answer = new JsonObject();
            answer.add("fans", relationPage(user, fans, r, true));
            return answer;
        });
        server.route("/services/v10/query_attention_list", r -> {
            User user = store.requireCaller(r);
            List<String> following = new ArrayList<>(store.concerns.getOrDefault(user.talkId, Set.of()));
            JsonObject answer = new JsonObject();
            answer.add("attention", relationPage(user, following, r, false));
            return answer;
        });
        server.route("/services/v10/delete_fans", r -> {
            User user = store.requireCaller(r);
            Set<String> fanFollows = store.concerns.get(AuthHandler.need(r, "concernTalkId"));
            if (fanFollows != null) {
                fanFollows.remove(user.talkId);
            }
            return null;
        });

        // ---- friends ----
        server.route("/services/v1/query_friend_list", r -> {
            User user = store.requireCaller(r);
            List<User> friends = store.friends.getOrDefault(user.talkId, Set.of()).stream()
                    .map(store::user).filter(u -> u != null).sorted(Comparator.comparing(u -> u.talkId))
                    .collect(Collectors.toList());
            return userPage(user, friends, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        server.route("/services/v1/delete_friend", r -> {
            User user = store.requireCaller(r);
            String friend = AuthHandler.need(r, "friendTalkId");
            store.friends.getOrDefault(user.talkId, ConcurrentHashMap.newKeySet()).remove(friend);
            store.friends.getOrDefault(friend, ConcurrentHashMap.newKeySet()).remove(user.talkId);
            return null;
        });
        server.route("/services/v1/search_friend_user", r -> {
            // The caller's friends whose talkId is the key or whose name holds it.
            User user = store.requireCaller(r);
            String key = r.param("searchKey", "").trim().toLowerCase();
            Set<String> friends = store.friends.getOrDefault(user.talkId, Set.of());
            List<User> found = listed(user).filter(u -> friends.contains(u.talkId)).filter(u -> !key.isEmpty()
                            && (u.talkId.equals(key) || (u.get("name") != null && u.get("name").toLowerCase().contains(key))))
                    .sorted(Comparator.comparing(u -> u.talkId)).collect(Collectors.toList());
            return userPage(user, found, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });

        // ---- swipe-match and likes ----
        server.route("/services/v1/query_search_edges2", r -> {
            User user = store.requireCaller(r);
            Set<String> seen = new java.util.HashSet<>(store.likes.getOrDefault(user.talkId, Set.of()));
            seen.addAll(store.skips.getOrDefault(user.talkId, Set.of()));
            int mySex = intOf(user, "sex");
            List<User> cards = listed(user).filter(u -> !seen.contains(u.talkId))
                    .filter(u -> intOf(u, "sex") != mySex)
                    // Those who already like the caller come first, then the newest accounts.
                    .sorted(Comparator.comparing((User u) -> likes(u.talkId, user.talkId) ? 0 : 1)
                            .thenComparing(u -> -longOf(u, "createTime")).thenComparing(u -> u.talkId))
                    .collect(Collectors.toList());
            JsonObject answer = userPage(user, cards, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            for (JsonElement card : answer.getAsJsonArray("users")) {
                String talkId = card.getAsJsonObject().get("talkId").getAsString();
                // 1: this user already likes the caller, so a like makes a match.
                card.getAsJsonObject().addProperty("status", likes(talkId, user.talkId) ? 1 : 0);
            }
            return answer;
        });
        server.route("/services/v1/save_search_edge", r -> {
            User user = store.requireCaller(r);
            User other = need(r.param("matchingTalkId"));
            // 1 likes, 2 skips.
            boolean like = r.intParam("status", 1) == 1;
            (like ? store.likes : store.skips).computeIfAbsent(user.talkId, k -> ConcurrentHashMap.newKeySet()).add(other.talkId);
            JsonObject answer = new JsonObject();
            if (like) {
                store.likeTimes.put(user.talkId + ">" + other.talkId, System.currentTimeMillis());
                store.addUnread(other.talkId, 3);
                answer.addProperty("matched", likes(other.talkId, user.talkId) ? 1 : 0);
            }
            return answer;
        });
        server.route("/services/v1/update_search_edge_user", r -> {
            store.requireCaller(r);
            return null;
        });
        server.route("/services/v1/get_super_love_num", r -> {
            User user = store.requireCaller(r);
            JsonObject answer = new JsonObject();
            answer.addProperty("superLoveNum", SUPER_LOVES_PER_DAY - superLovesToday(user));
            return answer;
        });
        // Puts the caller's card on show (type 1 bought, 2 earned by a video) for 30 minutes; one
        // still running runs 30 minutes longer. Answers when it ends.
        server.route("/services/v1/save_exposure_user", r -> {
            User user = store.requireCaller(r);
            long now = System.currentTimeMillis();
            long end = store.exposureEnds.merge(user.talkId, now + EXPOSURE_MS, (running, fresh) -> running > now ? running + EXPOSURE_MS : fresh);
            JsonObject answer = new JsonObject();
            answer.addProperty("endTime", end);
            return answer;
        });
        server.route("/services/v1/super_love_message", r -> {
            User user = store.requireCaller(r);
            User other = need(r.param("matchingTalkId"));
            if (superLovesToday(user) >= SUPER_LOVES_PER_DAY) {
                throw new ApiError(7, "no super love left today");
            }
            store.superLoves.computeIfAbsent(user.talkId, k -> Collections.synchronizedList(new ArrayList<>()))
                    .add(System.currentTimeMillis());
            store.likes.computeIfAbsent(user.talkId, k -> ConcurrentHashMap.newKeySet()).add(other.talkId);
            store.likeTimes.put(user.talkId + ">" + other.talkId, System.currentTimeMillis());
            store.addUnread(other.talkId, 3);
            JsonObject answer = new JsonObject();
            answer.addProperty("superLoveNum", SUPER_LOVES_PER_DAY - superLovesToday(user));
            return answer;
        });
        // Who liked the caller, and whom the caller liked.
        server.route("/services/v1/quer_search_edge_by_love", r -> {
            User user = store.requireCaller(r);
            JsonObject answer = likePage(user, store.likersOf(user.talkId), r);
            // 1: not liked back yet (the heart likes back), 3: both like each other.
            for (JsonElement row : answer.getAsJsonArray("users")) {
                String talkId = row.getAsJsonObject().get("talkId").getAsString();
                row.getAsJsonObject().addProperty("status", likes(user.talkId, talkId) ? 3 : 1);
            }
            return answer;
        });
        server.route("/services/v1/quer_search_edge_love", r -> {
            User user = store.requireCaller(r);
            List<User> liked = store.likes.getOrDefault(user.talkId, Set.of()).stream().map(store::user).filter(u -> u != null)
                    .sorted(Comparator.comparing((User u) -> -store.likeTimes.getOrDefault(user.talkId + ">" + u.talkId, 0L)))
                    .collect(Collectors.toList());
            JsonObject answer = likePage(user, liked, r);
            // 2: only the caller likes, 3: both like each other.
            for (JsonElement row : answer.getAsJsonArray("users")) {
                String talkId = row.getAsJsonObject().get("talkId").getAsString();
                row.getAsJsonObject().addProperty("status", likes(talkId, user.talkId) ? 3 : 2);
            }
            return answer;
        });
    }

    /** A page of the home list: users of the tab's region, sex (0 women, 1 men, 2 all) and birthday range, newest first. */
    private JsonObject homePage(Request r, int pageSize, boolean anchorsOnly) throws ApiError {
        User caller = store.caller(r);
        int sex = r.intParam("sex", 2);
        // The home page sends the age range (years) in these fields; birthdays (ms) are taken as they are.
        long from = birthdayBound(longParam(r, "beginBirthday"), longParam(r, "endBirthday"), true);
        long to = birthdayBound(longParam(r, "beginBirthday"), longParam(r, "endBirthday"), false);
        String alliance = r.param("alliance", "");
        List<User> users = listed(caller)
                .filter(u -> sex == 2 || intOf(u, "sex") == sex)
                .filter(u -> to == 0 || (longOf(u, "birthday") >= from && longOf(u, "birthday") <= to))
                .filter(u -> alliance.isEmpty() || alliance.equals(allianceOf(u.get("country"))))
                .filter(u -> !anchorsOnly || intOf(u, "anchorType") == 2)
                .sorted(Comparator.comparing((User u) -> -longOf(u, "createTime")).thenComparing(u -> u.talkId))
                .collect(Collectors.toList());
        return userPage(caller, users, r.intParam("pageNum", 1), pageSize);
    }

    /** The earliest (or latest) birthday in ms of a range given as ages in years or as birthdays; 0 = no range. */
    static long birthdayBound(long a, long b, boolean earliest) {
        if (a == 0 && b == 0) {
            return 0;
        }
        if (a < 1000 && b < 1000) {
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            long age = earliest ? Math.max(a, b) + 1 : Math.min(a, b);
            java.time.LocalDate day = today.minusYears(age);
            return day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() + (earliest ? 1 : 0);
        }
        return earliest ? Math.min(a, b) : Math.max(a, b);
    }

    static String allianceOf(String country) {
        for (Map.Entry<String, List<String>> e : ALLIANCES.entrySet()) {
            if (e.getValue().contains(country)) {
                return e.getKey();
            }
        }
        return "RESTS";
    }

    /** Users others can find: not the viewer, not banned, not the service accounts (no sex set). */
    private java.util.stream.Stream<User> listed(User viewer) {
        return store.users.values().stream()
                .filter(u -> viewer == null || !u.talkId.equals(viewer.talkId))
                .filter(u -> u.profile.has("sex") && store.banOf(u) == null);
    }

    /** {users, total, nextPage (0 when none is left)} with the profiles as the viewer sees them. */
    private JsonObject userPage(User viewer, List<User> users, int page, int pageSize) {
        int start = Math.max(0, (page - 1) * pageSize);
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(users.size(), start + pageSize); i++) {
            list.add(view(users.get(i), viewer));
        }
        JsonObject answer = new JsonObject();
        answer.add("users", list);
        answer.addProperty("total", users.size());
        answer.addProperty("nextPage", start + pageSize < users.size() ? page + 1 : 0);
        return answer;
    }

    private JsonObject likePage(User viewer, List<User> users, Request r) {
        return userPage(viewer, users, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
    }

    /** FansInfo rows; isConcern is 0 when the caller follows the row's user, else 1, as the fans screen reads it. */
    private JsonArray relationPage(User caller, List<String> talkIds, Request r, boolean fans) {
        List<User> users = talkIds.stream().map(store::user).filter(u -> u != null)
                .sorted(Comparator.comparing((User u) -> -followTime(fans ? u : caller, fans ? caller : u)))
                .collect(Collectors.toList());
        int page = r.intParam("pageNum", 1);
        int pageSize = r.intParam("pageSize", 10);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(users.size(), page * pageSize); i++) {
            User u = users.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("talkId", u.talkId);
            row.addProperty("concernTalkId", fans ? caller.talkId : u.talkId);
            for (String key : new String[]{"name", "headPortrait", "sex", "birthday", "country"}) {
                if (u.profile.has(key)) {
                    row.add(key, u.profile.get(key).deepCopy());
                }
            }
            row.addProperty("createTime", followTime(fans ? u : caller, fans ? caller : u));
            row.addProperty("isConcern", store.concerns.getOrDefault(caller.talkId, Set.of()).contains(u.talkId) ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    private long followTime(User from, User to) {
        return store.followTimes.getOrDefault(from.talkId + ">" + to.talkId, 0L);
    }

    /** A profile as a viewer sees it: no private keys, with the follow and friend flags. */
    private JsonObject view(User user, User viewer) {
        JsonObject profile = user.profile.deepCopy();
        UserHandler.PRIVATE.forEach(profile::remove);
        if (viewer != null) {
            profile.addProperty("isConcern", store.concerns.getOrDefault(viewer.talkId, Set.of()).contains(user.talkId) ? 1 : 0);
            profile.addProperty("isFans", store.concerns.getOrDefault(user.talkId, Set.of()).contains(viewer.talkId) ? 1 : 0);
            profile.addProperty("isFriend", store.friends.getOrDefault(viewer.talkId, Set.of()).contains(user.talkId) ? 0 : -1);
        }
        return profile;
    }

    private boolean likes(String a, String b) {
        return store.likes.getOrDefault(a, Set.of()).contains(b);
    }

    private int superLovesToday(User user) {
        long dayAgo = System.currentTimeMillis() - 24L * 3600 * 1000;
        List<Long> times = store.superLoves.getOrDefault(user.talkId, List.of());
        synchronized (times) {
            return (int) times.stream().filter(t -> t > dayAgo).count();
        }
    }

    /** The gifts the user received (type 1) or gave (type 2), newest first. */
    private List<JsonObject> giftsOf(User user, int type) {
        String side = type == 2 ? "sendTalkId" : "receiveTalkId";
        List<JsonObject> gifts;
        synchronized (store.giftTrades) {
            gifts = store.giftTrades.stream().filter(g -> user.talkId.equals(g.get(side).getAsString())).collect(Collectors.toList());
        }
        gifts.sort(Comparator.comparingLong((JsonObject g) -> g.get("createTime").getAsLong()).reversed());
        return gifts;
    }

    /** One page of gifts (GiftTradeInfo's keys, with both users' names and avatars); nextPage 0 after the last. */
    private JsonObject giftPage(List<JsonObject> gifts, Request r) {
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        int page = Math.max(1, r.intParam("pageNum", 1));
        JsonArray rows = new JsonArray();
        for (JsonObject g : gifts.subList(Math.min((page - 1) * pageSize, gifts.size()), Math.min(page * pageSize, gifts.size()))) {
            JsonObject row = g.deepCopy();
            User from = store.user(g.get("sendTalkId").getAsString());
            User to = store.user(g.get("receiveTalkId").getAsString());
            row.add("name", from == null ? null : from.profile.get("name"));
            row.add("headPortrait", from == null ? null : from.profile.get("headPortrait"));
            row.add("receiveName", to == null ? null : to.profile.get("name"));
            row.add("receiveHeadPortrait", to == null ? null : to.profile.get("headPortrait"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("gifts", rows);
        answer.addProperty("nextPage", page * pageSize < gifts.size() ? page + 1 : 0);
        return answer;
    }

    private User need(String talkId) throws ApiError {
        User user = store.user(talkId);
        if (user == null) {
            throw new ApiError(11, "no such user");
        }
        return user;
    }

    private static int intOf(User u, String key) {
        JsonElement value = u.profile.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static long longOf(User u, String key) {
        JsonElement value = u.profile.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static long longParam(Request r, String name) {
        try {
            return Long.parseLong(r.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
