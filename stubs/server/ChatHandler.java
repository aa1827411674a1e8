// Stand-in for the app's backend REST API (not available here): the chat part's paths (friend requests, visitors, stickers).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Store.User;
import server.WorldTalkServer.ApiError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat part: friend requests (save_friend asks, dispose_* accept or reject; accepting makes
 * both users friends) and profile visitors (HomeHandler's save_visitant records them; query_visitant_list
 * pages them newest first by createTime, delete_visitant removes one).
 */
class ChatHandler {

    private Store store;

    void register(WorldTalkServer server) {
        store = server.store;
        registerNoticesGiftsAndOrders(server);

        // ---- friend requests ----
        server.route("/services/v1/save_friend", r -> {
            User from = known(r.param("talkId"));
            User to = known(r.param("friendTalkId"));
            if (from == to) {
                throw new ApiError(1, "you can't add yourself");
            }
            if (store.friends.getOrDefault(from.talkId, Collections.emptySet()).contains(to.talkId)) {
                throw new ApiError(1, "already friends");
            }
            requests(to.talkId).add(from.talkId);
            return "";
        });
        server.route("/services/v1/query_friend_request_list", r -> {
            User me = known(r.param("talkId"));
            List<String> all = new ArrayList<>(requests(me.talkId));
            Collections.reverse(all);
            JsonArray users = new JsonArray();
            for (String talkId : page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 20))) {
                users.add(store.user(talkId).profile.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });
        server.route("/services/v1/dispose_friend_request", r -> {
            User me = known(r.param("talkId"));
            String from = r.param("friendTalkId");
            if (!requests(me.talkId).remove(from)) {
                throw new ApiError(1, "no such friend request");
            }
            dispose(me.talkId, from, r.intParam("status", 0));
            return null;
        });
        server.route("/services/v1/dispose_batch_friend_request", r -> {
            User me = known(r.param("talkId"));
            int status = r.intParam("status", 0);
            for (String from : new ArrayList<>(requests(me.talkId))) {
                requests(me.talkId).remove(from);
                dispose(me.talkId, from, status);
            }
            return null;
        });

        // ---- visitors ----
        server.route("/services/v10/query_visitant_list", r -> {
            // The visits HomeHandler records (save_visitant); a visitor's id is their talkId.
            User owner = known(r.param("talkId"));
            long before = Long.parseLong(r.param("createTime", String.valueOf(Long.MAX_VALUE)));
            int size = r.intParam("pageSize", 10);
            List<Map.Entry<String, Long>> visits = new ArrayList<>(store.visitors.getOrDefault(owner.talkId, Map.of()).entrySet());
            visits.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            JsonArray page = new JsonArray();
            for (Map.Entry<String, Long> visit : visits) {
                User visitor = store.user(visit.getKey());
                if (visitor != null && visit.getValue() < before && page.size() < size) {
                    JsonObject v = visitor.profile.deepCopy();
                    v.addProperty("id", visitor.talkId);
                    v.addProperty("createTime", visit.getValue());
                    page.add(v);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("visitants", page);
            answer.addProperty("nextPage", r.intParam("pageNum", 1) + 1);
            return answer;
        });
        server.route("/services/v1/delete_visitant", r -> {
            User owner = store.requireCaller(r);
            if (store.visitors.getOrDefault(owner.talkId, Map.of()).remove(r.param("id")) == null) {
                throw new ApiError(1, "no such visitor");
            }
            return null;
        });

        // ---- who liked me (the message tab's like list) ----
        server.route("/services/v1/quer_search_edge_by_loves", r -> {
            // Newest like first, older than the createTime cursor; unLock once the caller unlocked it.
            User me = known(r.param("talkId"));
            long before = Long.parseLong(r.param("createTime", String.valueOf(Long.MAX_VALUE)));
            JsonArray users = new JsonArray();
            for (User liker : store.likersOf(me.talkId)) {
                String edge = liker.talkId + ">" + me.talkId;
                long time = store.likeTimes.getOrDefault(edge, 0L);
                if (time >= before) {
                    continue;
                }
                if (users.size() == r.intParam("pageSize", 10)) {
                    break;
                }
                JsonObject u = liker.profile.deepCopy();
                UserHandler.PRIVATE.forEach(u::remove);
                synchronized (store.likeEdgeIds) {
                    u.addProperty("searchEdgeId", store.likeEdgeIds.computeIfAbsent(edge, k -> store.likeEdgeIds.size() + 1L));
                }
                u.addProperty("createTime", time);
                u.addProperty("unLock", store.unlockedLikes.contains(edge));
                // 3: both like each other, 1: not liked back yet.
                u.addProperty("status", store.likes.getOrDefault(me.talkId, Set.of()).contains(liker.talkId) ? 3 : 1);
                users.add(u);
            }
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });
        server.route("/services/v1/update_search_edge_user_status", r -> {
            // Unlocks one like to the caller, named by its searchEdgeId.
            User me = known(r.param("talkId"));
            String id = r.param("id", "");
            String edge = store.likeEdgeIds.entrySet().stream()
                    .filter(e -> String.valueOf(e.getValue()).equals(id) && e.getKey().endsWith(">" + me.talkId))
                    .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new ApiError(1, "no such like"));
            store.unlockedLikes.add(edge);
            return null;
        });

        // ==== messaging (translation, ...) ====
        server.route("/action/v1/query_translate_chat", r -> {
            // No translator here: the text comes back unchanged.
            JsonObject answer = new JsonObject();
            answer.addProperty("text", r.param("sourceText", ""));
            return answer;
        });
        // ==== end of messaging ====

        // ---- stickers (my emotions): a list per user, top first ----
        server.route("/services/v1/query_emojis", r -> {
            User me = known(r.param("talkId"));
            JsonArray emojis = new JsonArray();
            for (JsonObject sticker : page(stickers(me.talkId), r.intParam("pageNum", 1), r.intParam("pageSize", 100))) {
                emojis.add(sticker.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.add("emojis", emojis);
            return answer;
        });
        server.route("/services/v1/insert_emoji", r -> {
            User me = known(r.param("talkId"));
            JsonObject sticker = new JsonObject();
            sticker.addProperty("id", store.nextStickerId.getAndIncrement());
            sticker.addProperty("talkId", me.talkId);
            sticker.addProperty("emojiUrl", r.param("emojiUrl"));
            for (String key : new String[]{"type", "sort", "width", "height"}) {
                sticker.addProperty(key, r.intParam(key, 0));
            }
            stickers(me.talkId).add(0, sticker);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", sticker.get("id").getAsLong());
            return answer;
        });
        server.route("/services/v1/delete_emojis", r -> {
            User me = known(r.param("talkId"));
            List<String> ids = List.of(r.param("ids", "").split(","));
            if (!stickers(me.talkId).removeIf(s -> ids.contains(s.get("id").getAsString()))) {
                throw new ApiError(1, "no such sticker");
            }
            return null;
        });
        server.route("/services/v1/sort_emojis", r -> {
            // The stickers named go to the top, in the order given.
            User me = known(r.param("talkId"));
            List<JsonObject> mine = stickers(me.talkId);
            List<JsonObject> top = new ArrayList<>();
            for (String id : r.param("ids", "").split(",")) {
                for (JsonObject sticker : mine) {
                    if (sticker.get("id").getAsString().equals(id)) {
                        top.add(sticker);
                    }
                }
            }
            if (top.isEmpty()) {
                throw new ApiError(1, "no such sticker");
            }
            mine.removeAll(top);
            mine.addAll(0, top);
            return null;
        });
    }

    // ---- remarks, system notices, gifts, word-chat orders, automatic reports ----

    private void registerNoticesGiftsAndOrders(WorldTalkServer server) {
        server.route("/services/v1/update_user_remark", r -> {
            User me = known(r.param("talkId"));
            User friend = known(r.param("friendTalkId"));
            store.remarks.computeIfAbsent(me.talkId, k -> new ConcurrentHashMap<>()).put(friend.talkId, r.param("remark", ""));
            return null;
        });

        // System notices, newest first; noticeRead mirrors isRead for the list's red dot.
        server.route("/services/v1/query_message_list", r -> {
            User me = known(r.param("talkId"));
            List<JsonObject> all = new ArrayList<>(notices(me.talkId));
            Collections.reverse(all);
            JsonArray messages = new JsonArray();
            for (JsonObject notice : page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 20))) {
                JsonObject m = notice.deepCopy();
                m.addProperty("noticeRead", notice.get("isRead").getAsInt() == 1);
                m.addProperty("lastRedPointShowCount", 1 - notice.get("isRead").getAsInt());
                messages.add(m);
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return answer;
        });
        server.route("/services/v1/update_message_read", r -> {
            notice(known(r.param("talkId")), r.param("id")).addProperty("isRead", 1);
            return null;
        });
        server.route("/services/v1/delete_message", r -> {
            // With an id: deletes that notice; without: marks every notice read ("read all").
            User me = known(r.param("talkId"));
            String id = r.param("id", "");
            if (id.isEmpty()) {
                notices(me.talkId).forEach(n -> n.addProperty("isRead", 1));
            } else {
                notices(me.talkId).remove(notice(me, id));
            }
            return null;
        });
        // Gifts: the blue-diamond gifts (gift11-13, the chat and call picker's three) on v1, the others
        // on v12; sending one is paid from the sender's blue diamonds.
        String[][] catalogue = {{"gift11", "Hug", "10"}, {"gift12", "Kiss", "30"}, {"gift13", "Diamond", "60"},
                {"gift01", "Flower", "10"}, {"gift02", "Love", "30"}, {"gift05", "Ring", "200"}};
        for (String[] gift : catalogue) {
            JsonObject g = new JsonObject();
            g.addProperty("code", gift[0]);
            g.addProperty("name", gift[1]);
            g.addProperty("price", Integer.parseInt(gift[2]));
            g.addProperty("usPrice", Integer.parseInt(gift[2]) / 100f);
            g.addProperty("imageUrl", "");
            store.gifts.add(g);
        }
        server.route("/pay/v1/query_gift_price", r -> giftPrices(true));
        server.route("/pay/v12/query_gift_price", r -> giftPrices(false));
        server.route("/pay/v1/send_gift_blue", r -> {
            User from = known(r.param("sendTalkId"));
            User to = known(r.param("receiveTalkId"));
            JsonObject gift = store.gifts.stream().filter(g -> g.get("code").getAsString().equals(r.param("giftCode")))
                    .findFirst().orElseThrow(() -> new ApiError(1, "no such gift"));
            int price = gift.get("price").getAsInt() * Math.max(1, r.intParam("giftNumber", 1));
            int[] balance = store.balances.computeIfAbsent(from.talkId, k -> new int[2]);
            synchronized (balance) {
                if (balance[1] < price) {
                    throw new ApiError(1, "not enough blue diamonds");
                }
                balance[1] -= price;
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", "G" + System.currentTimeMillis() + Store.randomInt(1000));
            order.addProperty("sendTalkId", from.talkId);
            order.addProperty("receiveTalkId", to.talkId);
            order.addProperty("giftCode", gift.get("code").getAsString());
            order.addProperty("price", price);
            order.addProperty("createTime", System.currentTimeMillis());
            store.giftOrders.add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", order.get("id").getAsString());
            return answer;
        });

        // Automatic reports of repeated messages (chat) or moments (circle); the answer's id is the
        // report's, which the app keeps for the slider check that follows.
        server.route("/services/v1/save_automatic_report", r -> {
            User sender = known(r.param("sendTalkId"));
            JsonObject report = new JsonObject();
            report.addProperty("id", String.valueOf(store.automaticReports.size() + 1));
            report.addProperty("sendTalkId", sender.talkId);
            for (String key : new String[]{"receiveTalkId", "content", "sendNum", "type", "name", "correlationId",
                    "topContent", "lastContent", "intervalTime"}) {
                report.addProperty(key, r.param(key));
            }
            report.addProperty("createTime", System.currentTimeMillis());
            store.automaticReports.add(report);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", report.get("id").getAsString());
            return answer;
        });

        // Paid text chat: each message past the free ones costs Text_chat_price blue diamonds of the
        // remote config; the pair's order counts them. Too few diamonds: code 132 with the wallet.
        // A new order runs for the first tier of chat_price; renewing buys a tier (its productCode):
        // its price in blue diamonds, its duration in minutes added to the order's endTime.
        server.route("/pay/v2/create_one_chat_order", r -> {
            if (r.json == null) {
                throw new ApiError(1, "no order");
            }
            User me = known(r.param("talkId"));
            String anchor = r.param("anchorTalkId", "");
            int price = store.projectConfig.getAsJsonObject("config").get("Text_chat_price").getAsInt();
            int[] balance = store.balances.computeIfAbsent(me.talkId, k -> new int[2]);
            synchronized (balance) {
                if (balance[1] < price) {
                    JsonObject data = new JsonObject();
                    data.add("wallet", wallet(me, balance));
                    throw new ApiError(132, "not enough blue diamonds", data);
                }
                balance[1] -= price;
            }
            JsonObject order = chatOrder(me.talkId, anchor);
            if (order == null) {
                order = new JsonObject();
                order.addProperty("orderNo", "W" + System.currentTimeMillis() + Store.randomInt(1000));
                order.addProperty("talkId", me.talkId);
                order.addProperty("anchorTalkId", anchor);
                order.addProperty("chatNum", 0);
                order.addProperty("productPrice", price);
                order.addProperty("createTime", System.currentTimeMillis());
                order.addProperty("endTime", System.currentTimeMillis() + chatPrices().get(0).getAsJsonObject().get("duration").getAsLong() * 60_000L);
                store.chatOrders.add(order);
            }
            order.addProperty("chatNum", order.get("chatNum").getAsInt() + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.get("orderNo").getAsString());
            answer.add("wallet", wallet(me, balance));
            return answer;
        });
        server.route("/pay/v2/renew_chat_order", r -> {
            User me = known(r.param("talkId"));
            JsonObject order = chatOrder(me.talkId, r.param("anchorTalkId", ""));
            JsonObject tier = null;
            for (com.google.gson.JsonElement t : chatPrices()) {
                if (t.getAsJsonObject().get("code").getAsString().equals(r.param("productCode", ""))) {
                    tier = t.getAsJsonObject();
                }
            }
            if (order == null || tier == null) {
                throw new ApiError(1, "no such chat order or tier");
            }
            int[] balance = store.balances.computeIfAbsent(me.talkId, k -> new int[2]);
            synchronized (balance) {
                if (balance[1] < tier.get("price").getAsInt()) {
                    throw new ApiError(132, "not enough blue diamonds");
                }
                balance[1] -= tier.get("price").getAsInt();
            }
            long from = Math.max(order.get("endTime").getAsLong(), System.currentTimeMillis());
            order.addProperty("endTime", from + tier.get("duration").getAsLong() * 60_000L);
            return order.get("orderNo").getAsString();
        });
        server.route("/pay/v2/query_chat_order", r -> {
            JsonObject order = chatOrder(r.param("talkId", ""), r.param("anchorTalkId", ""));
            JsonObject answer = new JsonObject();
            if (order != null) {
                answer.add("chatOrder", order.deepCopy());
            }
            return answer;
        });

        // Chat exposure (CHAT_EXPOSUCE bought through WalletHandler's trade_gateway) lasts chat_exposure
        // minutes. query_chat_exposure: ms since the caller's latest exposure began, 0 without one;
        // the strip pages the users exposed now, newest first, older than the statisticalWeight cursor.
        server.route("/pay/v1/query_chat_exposure", r -> {
            User me = known(r.param("talkId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("exposureTime", store.consumes.stream().filter(c -> c.get("talkId").getAsString().equals(me.talkId)
                    && c.get("productCode").getAsString().equals("CHAT_EXPOSUCE"))
                    .mapToLong(c -> System.currentTimeMillis() - c.get("createTime").getAsLong()).min().orElse(0));
            return answer;
        });
        server.route("/services/v1/query_exposure_data_list", r -> {
            known(r.param("talkId"));
            long before = Long.parseLong(r.param("statisticalWeight", "0"));
            long since = System.currentTimeMillis()
                    - Long.parseLong(store.projectConfig.getAsJsonObject("config").get("chat_exposure").getAsString()) * 60_000L;
            List<JsonObject> bought = new ArrayList<>(store.consumes);
            Collections.reverse(bought);
            Set<String> shown = new java.util.HashSet<>();
            JsonArray page = new JsonArray();
            for (JsonObject c : bought) {
                long time = c.get("createTime").getAsLong();
                if (c.get("productCode").getAsString().equals("CHAT_EXPOSUCE") && time > since && (before == 0 || time < before)
                        && shown.add(c.get("talkId").getAsString()) && page.size() < r.intParam("pageSize", 10)) {
                    JsonObject u = store.user(c.get("talkId").getAsString()).profile.deepCopy();
                    u.addProperty("statisticalWeight", time);
                    page.add(u);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("exposureDatas", page);
            answer.addProperty("nextPage", r.intParam("pageNum", 1) + 1);
            return answer;
        });

        // The message tab's counters: friend requests, visitors, likes, unread notices and the
        // unread likes, rewards and comments on one's moments (query_inform_num).
        WorldTalkServer.Route informs = r -> {
            User me = known(r.param("talkId"));
            Map<Integer, Integer> unread = store.unread.getOrDefault(me.talkId, Map.of());
            JsonObject num = new JsonObject();
            num.addProperty("friendNum", requests(me.talkId).size());
            num.addProperty("visitantNum", store.visitors.getOrDefault(me.talkId, Map.of()).size());
            num.addProperty("loveNum", store.likes.entrySet().stream().filter(e -> e.getValue().contains(me.talkId)).count());
            num.addProperty("systemInfoNum", notices(me.talkId).stream().filter(n -> n.get("isRead").getAsInt() == 0).count());
            num.addProperty("laudNum", unread.getOrDefault(CircleHandler.UNREAD_LIKE, 0));
            num.addProperty("rewardNum", unread.getOrDefault(CircleHandler.UNREAD_REWARD, 0));
            num.addProperty("commentNum", unread.getOrDefault(CircleHandler.UNREAD_COMMENT, 0));
            num.add("interactionMessages", new JsonArray());
            JsonObject answer = new JsonObject();
            answer.add("informNum", num);
            return answer;
        };
        server.route("/services/v1/query_informs", informs);
        server.route("/services/v1/query_interaction_message", informs);
        server.route("/services/v1/query_inform_num", informs);
    }

    private JsonObject chatOrder(String talkId, String anchorTalkId) {
        synchronized (store.chatOrders) {
            for (JsonObject order : store.chatOrders) {
                if (order.get("talkId").getAsString().equals(talkId) && order.get("anchorTalkId").getAsString().equals(anchorTalkId)) {
                    return order;
                }
            }
        }
        return null;
    }

    private JsonArray chatPrices() {
        return store.projectConfig.getAsJsonObject("config").getAsJsonArray("chat_price");
    }

    private static JsonObject wallet(User user, int[] balance) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("talkId", user.talkId);
        wallet.addProperty("totalPrice", balance[0]);
        wallet.addProperty("blueDia", balance[1]);
        return wallet;
    }

    private JsonObject giftPrices(boolean blue) {
        JsonArray prices = new JsonArray();
        for (JsonObject g : store.gifts) {
            if (g.get("code").getAsString().compareTo("gift11") >= 0 == blue) {
                prices.add(g.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("prices", prices);
        return answer;
    }

    private List<JsonObject> notices(String talkId) {
        return store.notices.computeIfAbsent(talkId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private JsonObject notice(User me, String id) throws ApiError {
        for (JsonObject notice : notices(me.talkId)) {
            if (notice.get("id").getAsString().equals(id)) {
                return notice;
            }
        }
        throw new ApiError(1, "no such notice");
    }

    // ---- end of remarks, notices, gifts and orders ----

    /** Accept (1) makes both friends; any other status just drops the request. */
    private void dispose(String me, String from, int status) {
        if (status == 1) {
            store.friends.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(from);
            store.friends.computeIfAbsent(from, k -> ConcurrentHashMap.newKeySet()).add(me);
        }
    }

    private User known(String talkId) throws ApiError {
        User user = store.user(talkId);
        if (user == null) {
            throw new ApiError(1, "no such user");
        }
        return user;
    }

    private List<JsonObject> stickers(String talkId) {
        return store.stickers.computeIfAbsent(talkId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Set<String> requests(String talkId) {
        return store.friendRequests.computeIfAbsent(talkId, k -> Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

}
