// Stand-in for the app's backend REST API (not available here): wallet balances, prices and pay orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Store.User;
import server.WorldTalkServer.ApiError;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The wallet part: pink (totalPrice) and blue (blueDia) diamond balances, the price lists and pay
 * orders. An order is created unpaid; balances change only when an order is paid, and no path
 * here marks an order paid without a pay channel's paid answer.
 */
class WalletHandler {

    private Store store;

    void register(WorldTalkServer server) {
        store = server.store;

        server.route("/pay/v2/get_wallet", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                user = store.requireCaller(r);
            }
            JsonObject answer = new JsonObject();
            answer.add("wallet", wallet(user));
            return answer;
        });

        server.route("/pay/v1/query_pay_price", r -> {
            int type = r.intParam("type", 1);
            JsonArray prices = new JsonArray();
            for (JsonObject price : store.payPrices) {
                if (price.get("type").getAsInt() == type) {
                    prices.add(price.deepCopy());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("payPrices", prices);
            return answer;
        });

        server.route("/pay/v1/pay_gateway", r -> {
            User user = store.requireCaller(r);
            JsonObject request = decrypt(r.param("payRequest"));
            String code = request.has("productCode") ? request.get("productCode").getAsString() : null;
            JsonObject product = store.payPrices.stream()
                    .filter(p -> p.get("code").getAsString().equals(code)).findFirst().orElse(null);
            if (product == null) {
                throw new ApiError(301, "no product " + code);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "P" + System.currentTimeMillis() + Store.randomHex(3));
            order.addProperty("talkId", user.talkId);
            order.addProperty("code", code);
            order.addProperty("type", product.get("type").getAsInt());
            order.addProperty("number", product.get("number").getAsInt());
            order.addProperty("price", product.get("price").getAsFloat());
            order.addProperty("payType", request.get("payType").getAsInt());
            order.addProperty("orderType", request.get("orderType").getAsInt());
            order.addProperty("status", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            store.payOrders.add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.get("orderNo").getAsString());
            answer.addProperty("payRequest", "");
            return answer;
        });

        // Recharge records: the user's paid orders that were not deleted, newest first, by month.
        server.route("/pay/v1/query_pay_order", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                user = store.requireCaller(r);
            }
            String talkId = user.talkId;
            String month = r.param("date", null);
            List<JsonObject> paid = new ArrayList<>();
            synchronized (store.payOrders) {
                for (JsonObject order : store.payOrders) {
                    if (order.get("talkId").getAsString().equals(talkId) && order.get("status").getAsInt() == 1
                            && !order.has("deleted")) {
                        paid.add(order);
                    }
                }
            }
            paid.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            Map<String, Float> totals = new LinkedHashMap<>();
            List<JsonObject> inMonth = new ArrayList<>();
            for (JsonObject order : paid) {
                String orderMonth = yearMonth(order.get("createTime").getAsLong());
                totals.merge(orderMonth, order.get("price").getAsFloat(), Float::sum);
                if (month == null || month.equals(orderMonth)) {
                    inMonth.add(order);
                }
            }
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * pageSize);
            JsonArray orders = new JsonArray();
            for (JsonObject order : inMonth.subList(Math.min(from, inMonth.size()), Math.min(from + pageSize, inMonth.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", order.get("orderNo").getAsString());
                row.addProperty("talkId", talkId);
                row.addProperty("createTime", order.get("createTime").getAsLong());
                row.addProperty("number", order.get("number").getAsInt());
                row.addProperty("orderType", order.get("orderType").getAsInt());
                row.addProperty("payType", order.get("payType").getAsInt());
                row.addProperty("totalAmountUsd", String.valueOf(order.get("price").getAsFloat()));
                orders.add(row);
            }
            JsonArray counts = new JsonArray();
            totals.forEach((date, total) -> {
                JsonObject count = new JsonObject();
                count.addProperty("date", date);
                count.addProperty("totalPrice", total);
                counts.add(count);
            });
            JsonObject answer = new JsonObject();
            answer.add("counts", counts);
            answer.add("orders", orders);
            answer.addProperty("total", inMonth.size());
            return answer;
        });

        // Deletes a record from the user's list (the order itself stays).
        server.route("/pay/v1/update_pay_status", r -> {
            String talkId = r.param("talkId");
            String id = r.param("id");
            synchronized (store.payOrders) {
                for (JsonObject order : store.payOrders) {
                    if (order.get("orderNo").getAsString().equals(id) && order.get("talkId").getAsString().equals(talkId)) {
                        order.addProperty("deleted", true);
                        return null;
                    }
                }
            }
            throw new ApiError(302, "no such record");
        });

        // VIP state of a user: the data is the JSON text {"vip": {createTime, expirationTime, month}}.
        server.route("/pay/v1/query_vip_by_talk_id", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                user = store.requireCaller(r);
            }
            JsonObject answer = new JsonObject();
            JsonObject vip = store.vips.get(user.talkId);
            if (vip != null) {
                answer.add("vip", vip.deepCopy());
            }
            return answer.toString();
        });

        // Translation package of a user: the data is the JSON text {"translation": {createTime, expirationTime, number}}.
        server.route("/pay/v1/query_translation", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                user = store.requireCaller(r);
            }
            JsonObject answer = new JsonObject();
            JsonObject translation = store.translations.get(user.talkId);
            if (translation != null) {
                answer.add("translation", translation.deepCopy());
            }
            return answer.toString();
        });
    }

    private static String yearMonth(long time) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(time));
    }

    /** MineWalletInfo-shaped: the balances of one user. */
    private JsonObject wallet(User user) {
        int[] balance = store.balances.computeIfAbsent(user.talkId, k -> new int[2]);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("talkId", user.talkId);
        wallet.addProperty("userName", user.get("name"));
        wallet.addProperty("totalPrice", balance[0]);
        wallet.addProperty("blueDia", balance[1]);
        wallet.addProperty("exchangeRate", 0.01f);
        wallet.addProperty("country", user.get("country"));
        return wallet;
    }

    /** The app RSA-encrypts the pay request with the server's public key; opened with its private key. */
    private JsonObject decrypt(String payRequest) throws ApiError {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, store.payKeys.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(payRequest));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(300, "bad pay request");
        }
    }

    /** The products on sale: pink diamonds (type 1), blue diamonds (type 10), VIP months (type 2), translation days (type 5). */
    static void addPrices(List<JsonObject> prices) {
        Object[][] rows = {
                {1, "dia0001", 60, 0.99f}, {1, "dia02", 300, 4.99f}, {1, "dia03", 600, 9.99f},
                {1, "dia04", 1200, 19.99f}, {1, "dia05", 3000, 49.99f}, {1, "dia06", 6000, 99.99f},
                {10, "dia11", 60, 0.99f}, {10, "dia12", 300, 4.99f}, {10, "dia13", 600, 9.99f},
                {10, "dia14", 1200, 19.99f}, {10, "dia15", 3000, 49.99f}, {10, "dia16", 6000, 99.99f},
                {2, "vip04", 1, 9.99f}, {2, "vip05", 3, 24.99f}, {2, "vip06", 12, 79.99f},
                {5, "tra07", 7, 1.99f}, {5, "tra90", 90, 9.99f}, {5, "tra365", 365, 29.99f}};
        for (Object[] row : rows) {
            JsonObject price = new JsonObject();
            price.addProperty("type", (Integer) row[0]);
            price.addProperty("code", (String) row[1]);
            price.addProperty("number", (Integer) row[2]);
            price.addProperty("price", (Float) row[3]);
            price.addProperty("originPrice", (Float) row[3]);
            price.addProperty("usPrice", (Float) row[3]);
            price.addProperty("discounts", 0);
            prices.add(price);
        }
    }
}
