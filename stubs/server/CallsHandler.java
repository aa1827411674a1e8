// Stand-in for the app's backend REST API (not available here): call orders, Agora tokens, grab chat and anchor applications.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Store.User;
import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The calls part. A user creates a video or voice order with an anchor (its number is also the
 * call's channel), both sides get an Agora token for the channel, the anchor marks the order as
 * called when it answers, and ending the order charges its per-minute price for every started
 * minute of talk time. Also: the grab-chat search for anchors, the anchor rules and applying to
 * become an anchor (or withdrawing).
 */
public class CallsHandler {

    /** Order states: created, called (connected), ended, refused. */
    public static final int ORDER_CREATED = 0;
    public static final int ORDER_CALLED = 1;
    public static final int ORDER_ENDED = 2;
    public static final int ORDER_REFUSED = 3;

    /** One call order. */
    public static class Order {
        public final String orderNo;
        public final String callerTalkId;
        public final String anchorTalkId;
        public final boolean video;
        public final int orderPrice;
        public int status = ORDER_CREATED;
        public long calledAt;
        public long talkTime;
        public int charged;

        Order(String orderNo, String callerTalkId, String anchorTalkId, boolean video, int orderPrice) {
            this.orderNo = orderNo;
            this.callerTalkId = callerTalkId;
            this.anchorTalkId = anchorTalkId;
            this.video = video;
            this.orderPrice = orderPrice;
        }
    }

    /** Agora tokens handed out, token -> channel, so a test can see who was let in. */
    final Map<String, String> agoraTokens = new ConcurrentHashMap<>();
    /** Anchor applications by talkId: papersPicture and identPicture as sent. */
    final Map<String, JsonObject> applications = new ConcurrentHashMap<>();

    private final AtomicInteger nextUid = new AtomicInteger(1000);
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private Store store;
    /** Orders by number (Store.callOrders). */
    private Map<String, Order> orders;

    void register(WorldTalkServer server) {
        store = server.store;
        orders = store.callOrders;

        // ---- Agora ----
        server.route("/services/v1/query_agora_token", r -> {
            String channel = AuthHandler.need(r, "channelName");
            JsonObject token = new JsonObject();
            token.addProperty("appId", "worldtalk-rtc");
            token.addProperty("channelName", channel);
            token.addProperty("uid", String.valueOf(nextUid.incrementAndGet()));
            String value = Store.randomHex(16);
            token.addProperty("token", value);
            agoraTokens.put(value, channel);
            Order order = orders.get(channel);
            if (order != null) {
                token.addProperty("orderNum", order.orderNo);
            }
            JsonObject answer = new JsonObject();
            answer.add("accessToken", token);
            return answer;
        });

        // ---- orders ----
        server.route("/pay/v2/create_video_order", r -> createOrder(r, true));
        server.route("/pay/v2/create_voice_order", r -> createOrder(r, false));
        server.route("/pay/v2/call_video_order", r -> {
            called(r);
            return null;
        });
        server.route("/pay/v2/call_voice_order", r -> {
            called(r);
            return null;
        });
        server.route("/pay/v2/end_video_order", this::endOrder);
        server.route("/pay/v2/end_voice_order", this::endOrder);
        server.route("/pay/v2/end_error_video_order", this::endOrder);
        server.route("/pay/v2/end_error_voice_order", this::endOrder);
        server.route("/pay/v2/refuse_video_order", this::refuseOrder);
        server.route("/pay/v2/refuse_voice_order", this::refuseOrder);

        // ---- grab chat ----
        server.route("/services/v1/query_fast_chat", r -> {
            // Anchors of the asked sex (0 women, 1 men, 2 all), in China ("CN") or anywhere else ("overseas").
            User caller = store.caller(r);
            String region = r.param("country", "overseas");
            int sex = r.intParam("sex", 2);
            JsonArray users = new JsonArray();
            for (User user : store.users.values()) {
                if (caller != null && caller.talkId.equals(user.talkId)) {
                    continue;
                }
                if (intOf(user, "userType") != 2 || (sex != 2 && intOf(user, "sex") != sex)) {
                    continue;
                }
                boolean china = "CN".equalsIgnoreCase(user.get("country"));
                if ("CN".equalsIgnoreCase(region) != china) {
                    continue;
                }
                users.add(user.profile.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });

        // ---- becoming an anchor ----
        server.route("/services/v1/query_anchor_rule", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("anchorRule", "Answer video and voice calls on time, keep a real photo and be polite. "
                    + "Income is paid for every started minute of a call.");
            return answer;
        });
        server.route("/services/v1/insert_anchor_apply_ident", r -> {
            // The application waits for review: identStatus 1 (query_anchor_ident reads it).
            User user = store.requireCaller(r);
            JsonObject application = new JsonObject();
            application.addProperty("papersPicture", AuthHandler.need(r, "papersPicture"));
            application.addProperty("identPicture", AuthHandler.need(r, "identPicture"));
            application.addProperty("time", System.currentTimeMillis());
            applications.put(user.talkId, application);
            user.profile.addProperty("identStatus", 1);
            user.profile.addProperty("identReason", 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            return answer;
        });
        server.route("/services/v1/delete_anchor_ident", r -> {
            // Withdraws the application or the certification; the account is an ordinary user again.
            User user = store.requireCaller(r);
            applications.remove(user.talkId);
            user.profile.addProperty("identStatus", 0);
            user.profile.addProperty("identReason", 0);
            user.profile.addProperty("userType", 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("userType", 1);
            return answer;
        });
    }

    private Object createOrder(Request r, boolean video) throws ApiError {
        User caller = store.requireCaller(r);
        String anchorTalkId = AuthHandler.need(r, "anchorTalkId");
        User anchor = store.user(anchorTalkId);
        if (anchor == null) {
            throw new ApiError(1, "no such user");
        }
        if (anchor.talkId.equals(caller.talkId)) {
            throw new ApiError(1, "cannot call yourself");
        }
        String orderNo = (video ? "V" : "A") + System.currentTimeMillis() + nextOrder.incrementAndGet();
        Order order = new Order(orderNo, caller.talkId, anchor.talkId, video, intOf(anchor, "orderPrice"));
        orders.put(orderNo, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("channelName", orderNo);
        return answer;
    }

    private Order order(Request r) throws ApiError {
        Order order = orders.get(AuthHandler.need(r, "orderNo"));
        if (order == null) {
            throw new ApiError(1, "no such order");
        }
        return order;
    }

    private void called(Request r) throws ApiError {
        Order order = order(r);
        if (order.status == ORDER_CREATED) {
            order.status = ORDER_CALLED;
            order.calledAt = System.currentTimeMillis();
        }
    }

    /**
     * Ends the order once; later calls answer the same result. Talk time comes from the caller
     * ("talkTime", ms) when sent, else from when the order was called. Every started minute costs
     * the order price, taken from the caller's blue diamonds; an order never called costs nothing.
     */
    private Object endOrder(Request r) throws ApiError {
        Order order = order(r);
        synchronized (order) {
            if (order.status != ORDER_ENDED && order.status != ORDER_REFUSED) {
                long talkTime = System.currentTimeMillis() - order.calledAt;
                try {
                    if (r.param("talkTime") != null) {
                        talkTime = Math.max(0, Long.parseLong(r.param("talkTime").trim()));
                    }
                } catch (NumberFormatException e) {
                    throw new ApiError(1, "bad talkTime");
                }
                order.talkTime = order.status == ORDER_CALLED ? talkTime : 0;
                long minutes = (order.talkTime + 59_999) / 60_000;
                order.charged = (int) (minutes * order.orderPrice);
                // Paid from the caller's blue diamonds, never more than the caller holds.
                int[] balance = store.balances.computeIfAbsent(order.callerTalkId, k -> new int[2]);
                synchronized (balance) {
                    order.charged = Math.min(order.charged, balance[1]);
                    balance[1] -= order.charged;
                }
                order.status = ORDER_ENDED;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", order.orderNo);
        answer.addProperty("talkTime", order.talkTime);
        answer.addProperty("blueDia", order.charged);
        answer.addProperty("giftDia", 0);
        answer.addProperty("orderStatus", order.status);
        answer.addProperty("usPrice", 0);
        answer.addProperty("usGift", 0);
        return answer;
    }

    private Object refuseOrder(Request r) throws ApiError {
        Order order = order(r);
        if (order.status == ORDER_CREATED) {
            order.status = ORDER_REFUSED;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderStatus", order.status);
        return answer;
    }

    static int intOf(User user, String key) {
        String value = user.get(key);
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
