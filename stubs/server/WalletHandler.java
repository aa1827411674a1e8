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
 * here marks an order paid without a pay channel's paid answer. Diamonds are spent on products
 * through the trade gateway; earnings (blue income in dollars), spending and withdrawals are
 * listed, and a withdrawal is applied for against the withdrawable income.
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

        // The prices of what diamonds buy (exposure, unlocks, say hi...).
        server.route("/pay/v1/query_product_price", r -> {
            JsonArray prices = new JsonArray();
            synchronized (store.productPrices) {
                store.productPrices.forEach(p -> prices.add(p.deepCopy()));
            }
            JsonObject answer = new JsonObject();
            answer.add("prices", prices);
            return answer;
        });

        // Spends diamonds on a product: the encrypted trade names the product; the price is taken
        // from the balance and the spending recorded, or nothing changes when it is short.
        server.route("/pay/v1/trade_gateway", r -> {
            User user = store.requireCaller(r);
            JsonObject trade = decrypt(r.param("tradeOrder"));
            if (trade.get("type").getAsInt() == 3) {
                return gift(user, trade);
            }
            String code = trade.has("productCode") && !trade.get("productCode").isJsonNull()
                    ? trade.get("productCode").getAsString() : null;
            JsonObject product = store.productPrices.stream()
                    .filter(p -> p.get("code").getAsString().equals(code)).findFirst().orElse(null);
            if (product == null) {
                throw new ApiError(301, "no product " + code);
            }
            int price = product.get("unitPrice").getAsInt();
            int diaType = product.get("diaType").getAsInt();
            int[] balance = store.balances.computeIfAbsent(user.talkId, k -> new int[2]);
            synchronized (balance) {
                if (balance[diaType - 1] < price) {
                    throw new ApiError(303, "not enough diamonds");
                }
                balance[diaType - 1] -= price;
            }
            JsonObject spent = new JsonObject();
            spent.addProperty("talkId", user.talkId);
            String relation = trade.has("relationId") && !trade.get("relationId").isJsonNull()
                    ? trade.get("relationId").getAsString() : user.talkId;
            spent.addProperty("toTalkId", relation);
            spent.addProperty("diaType", diaType);
            spent.addProperty("chatType", 1);
            spent.addProperty("dia", price);
            spent.addProperty("productCode", code);
            spent.addProperty("createTime", System.currentTimeMillis());
            store.consumes.add(spent);
            return String.valueOf(balance[diaType - 1]);
        });

        // Income details of the caller: totals of every matching entry, one page of entries
        // (newest first) and the day totals of that page.
        server.route("/pay/v3/query_income_details", r -> {
            User user = store.requireCaller(r);
            int diaType = r.intParam("diaType", 1);
            int chatType = r.intParam("chatType", 0);
            List<JsonObject> rows = select(store.incomes, user.talkId, diaType, r);
            rows.removeIf(e -> chatType != 0 && e.get("orderType").getAsInt() != chatType);
            JsonObject totals = new JsonObject();
            totals.addProperty("diaTotal", rows.stream().mapToInt(e -> e.get("dia").getAsInt()).sum());
            totals.addProperty("productNum", rows.size());
            totals.addProperty("videoUsPrice", (float) rows.stream().mapToDouble(e -> e.get("usPrice").getAsDouble()).sum());
            page(totals, rows, r, "fromTalkId");
            JsonObject answer = new JsonObject();
            answer.add("inomeTotals", totals);
            return answer;
        });

        // Spending details of the caller, like the income details; the chat type filter (1 chat,
        // 2 gift) applies to blue diamonds, the only kind the screen offers it for.
        server.route("/pay/v1/query_consume_details", r -> {
            User user = store.requireCaller(r);
            int diaType = r.intParam("diaType", 1);
            int chatType = r.intParam("chatType", 0);
            List<JsonObject> rows = select(store.consumes, user.talkId, diaType, r);
            rows.removeIf(e -> diaType == 2 && chatType != 0 && e.get("chatType").getAsInt() != chatType);
            JsonObject totals = new JsonObject();
            totals.addProperty("diaTotal", rows.stream().mapToInt(e -> e.get("dia").getAsInt()).sum());
            page(totals, rows, r, "toTalkId");
            JsonObject answer = new JsonObject();
            answer.add("cunsumeTotals", totals);
            return answer;
        });

        // Pink-diamond income from the gifts the caller received (channel 12 moments, 14/15 chat):
        // today's by channel, and by day for a month (yyyy-MM, or every month), newest first.
        server.route("/pay/v1/query_income", r -> income(store.requireCaller(r), day(System.currentTimeMillis()), true, r));
        server.route("/pay/v1/query_accumulate_income", r -> income(store.requireCaller(r), r.param("date", ""), false, r));

        // Withdrawals of a user, newest first, one page.
        server.route("/pay/v1/query_video_withdrawal", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                user = store.requireCaller(r);
            }
            String talkId = user.talkId;
            List<JsonObject> mine = new ArrayList<>();
            synchronized (store.withdrawals) {
                store.withdrawals.stream().filter(w -> w.get("talkId").getAsString().equals(talkId)).forEach(mine::add);
            }
            java.util.Collections.reverse(mine);
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * pageSize);
            JsonArray records = new JsonArray();
            mine.subList(Math.min(from, mine.size()), Math.min(from + pageSize, mine.size()))
                    .forEach(w -> records.add(w.deepCopy()));
            JsonObject answer = new JsonObject();
            answer.add("withdrawalRecord", records);
            answer.addProperty("total", mine.size());
            return answer;
        });

        // Applies for a withdrawal of blue income in dollars: at least the method's minimum and at
        // most what is withdrawable now; it stays in progress until paid out.
        server.route("/pay/v1/insert_video_withdrawal", r -> {
            User user = store.requireCaller(r);
            float money;
            try {
                money = Float.parseFloat(r.param("money", ""));
            } catch (NumberFormatException e) {
                throw new ApiError(304, "no amount");
            }
            String realName = r.param("realName", "").trim();
            String account = r.param("withdrawalAccount", "").trim();
            if (realName.isEmpty() || account.isEmpty()) {
                throw new ApiError(305, "name and account are needed");
            }
            int type = r.intParam("withdrawalType", 0);
            JsonObject method = withdrawalMethod(type);
            if (method == null) {
                throw new ApiError(306, "no withdrawal method " + type);
            }
            synchronized (store.withdrawals) {
                float[] amounts = incomeAmounts(user.talkId);
                if (money < method.get("Minimum").getAsFloat() || money <= 0 || money > amounts[3] + 0.001f) {
                    throw new ApiError(307, "the amount is not withdrawable");
                }
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("orderNo", "W" + System.currentTimeMillis() + Store.randomHex(3));
                withdrawal.addProperty("talkId", user.talkId);
                withdrawal.addProperty("realName", realName);
                withdrawal.addProperty("withdrawalAccount", account);
                withdrawal.addProperty("withdrawalType", type);
                withdrawal.addProperty("withdrawalTypeName", method.get("name").getAsString());
                withdrawal.addProperty("withdrawalMoney", money);
                withdrawal.addProperty("country", r.param("country", ""));
                withdrawal.addProperty("brokerId", r.param("brokerId", ""));
                withdrawal.addProperty("settleStatus", 3);
                withdrawal.addProperty("createTime", System.currentTimeMillis());
                store.withdrawals.add(withdrawal);
                return withdrawal.deepCopy();
            }
        });
    }

    /**
     * A gift (trade type 3) to the user of relationId, for a moment (payType 12, dynamicId) or a
     * profile (14): the gift's price is taken from the sender's pink diamonds (what the screens that
     * send gifts this way check; send_gift_blue is the blue-diamond way) and the gift recorded; a
     * moment's reward count is summed from these records. Answers the JSON text {"id"} of the gift.
     */
    private String gift(User user, JsonObject trade) throws ApiError {
        String code = trade.has("productCode") && !trade.get("productCode").isJsonNull() ? trade.get("productCode").getAsString() : "";
        JsonObject gift = store.gifts.stream().filter(g -> g.get("code").getAsString().equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(301, "no gift " + code));
        User to = store.user(trade.has("relationId") && !trade.get("relationId").isJsonNull() ? trade.get("relationId").getAsString() : null);
        if (to == null) {
            throw new ApiError(302, "no receiver");
        }
        int price = gift.get("price").getAsInt();
        int[] balance = store.balances.computeIfAbsent(user.talkId, k -> new int[2]);
        synchronized (balance) {
            if (balance[0] < price) {
                throw new ApiError(303, "not enough diamonds");
            }
            balance[0] -= price;
        }
        JsonObject given = new JsonObject();
        given.addProperty("id", "T" + System.currentTimeMillis() + Store.randomHex(3));
        given.addProperty("giftCode", code);
        given.addProperty("sendTalkId", user.talkId);
        given.addProperty("receiveTalkId", to.talkId);
        given.addProperty("giftNumber", 1);
        given.addProperty("diaNumber", price);
        given.addProperty("channel", trade.get("payType").getAsInt());
        given.addProperty("blue", false);
        if (trade.has("dynamicId") && !trade.get("dynamicId").isJsonNull()) {
            given.addProperty("dynamicId", trade.get("dynamicId").getAsLong());
        }
        given.addProperty("createTime", System.currentTimeMillis());
        store.giftTrades.add(given);
        JsonObject spent = new JsonObject();
        spent.addProperty("talkId", user.talkId);
        spent.addProperty("toTalkId", to.talkId);
        spent.addProperty("diaType", 1);
        spent.addProperty("chatType", 2);
        spent.addProperty("dia", price);
        spent.addProperty("productCode", code);
        spent.addProperty("createTime", given.get("createTime").getAsLong());
        store.consumes.add(spent);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", given.get("id").getAsString());
        return answer.toString();
    }

    /** The entries of a user and diamond type between beginTime and endTime, newest first. */
    private static List<JsonObject> select(List<JsonObject> entries, String talkId, int diaType, WorldTalkServer.Request r) {
        long begin = Long.parseLong(r.param("beginTime", "0"));
        long end = Long.parseLong(r.param("endTime", String.valueOf(Long.MAX_VALUE)));
        List<JsonObject> rows = new ArrayList<>();
        synchronized (entries) {
            for (JsonObject e : entries) {
                long time = e.get("createTime").getAsLong();
                if (e.get("talkId").getAsString().equals(talkId) && e.get("diaType").getAsInt() == diaType
                        && time >= begin && time <= end) {
                    rows.add(e);
                }
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    /** Adds one page of rows (IncomeDetails-shaped, with the other user's name) and that page's day totals. */
    private void page(JsonObject totals, List<JsonObject> rows, WorldTalkServer.Request r, String otherKey) {
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * pageSize);
        JsonArray details = new JsonArray();
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject e : rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size()))) {
            User other = store.user(e.has(otherKey) ? e.get(otherKey).getAsString() : null);
            JsonObject row = new JsonObject();
            row.addProperty("talkId", other == null ? "" : other.talkId);
            row.addProperty("name", other == null ? "" : other.get("name"));
            row.addProperty("headPortrait", other == null ? "" : other.get("headPortrait"));
            row.addProperty("createTime", e.get("createTime").getAsLong());
            row.addProperty("giftTotal", e.get("dia").getAsInt());
            float usPrice = e.has("usPrice") ? e.get("usPrice").getAsFloat() : 0f;
            long videoTime = e.has("videoTime") ? e.get("videoTime").getAsLong() : 0L;
            int orderType = e.has("orderType") ? e.get("orderType").getAsInt() : e.get("chatType").getAsInt();
            row.addProperty("usPrice", usPrice);
            row.addProperty("giftUsPrice", orderType == 2 ? usPrice : 0f);
            row.addProperty("videoTime", videoTime);
            row.addProperty("orderType", orderType);
            row.addProperty("productNum", 1);
            details.add(row);
            String day = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new Date(e.get("createTime").getAsLong()));
            JsonObject total = days.computeIfAbsent(day, k -> {
                JsonObject d = new JsonObject();
                d.addProperty("everyday", k);
                d.addProperty("diaTotal", 0);
                d.addProperty("productNum", 0);
                d.addProperty("videoTimeTotal", 0L);
                d.addProperty("videoUsPrice", 0f);
                d.addProperty("totalUsPrice", 0f);
                return d;
            });
            total.addProperty("diaTotal", total.get("diaTotal").getAsInt() + e.get("dia").getAsInt());
            total.addProperty("productNum", total.get("productNum").getAsInt() + 1);
            total.addProperty("videoTimeTotal", total.get("videoTimeTotal").getAsLong() + videoTime);
            total.addProperty("videoUsPrice", total.get("videoUsPrice").getAsFloat() + usPrice);
            total.addProperty("totalUsPrice", total.get("totalUsPrice").getAsFloat() + usPrice);
        }
        JsonArray dayArray = new JsonArray();
        days.values().forEach(dayArray::add);
        totals.add("incomeDetails", details);
        totals.add("incomeToDays", dayArray);
    }

    /** A withdrawal method of the remote config (Withdrawal_account_type), by code. */
    private JsonObject withdrawalMethod(int code) {
        JsonObject config = store.projectConfig.getAsJsonObject("config");
        if (!config.has("Withdrawal_account_type")) {
            return null;
        }
        for (com.google.gson.JsonElement e : config.getAsJsonArray("Withdrawal_account_type")) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {blue income, paid out, in progress, withdrawable} in dollars. */
    private float[] incomeAmounts(String talkId) {
        float income = 0;
        synchronized (store.incomes) {
            for (JsonObject e : store.incomes) {
                if (e.get("talkId").getAsString().equals(talkId) && e.get("diaType").getAsInt() == 2) {
                    income += e.get("usPrice").getAsFloat();
                }
            }
        }
        float paid = 0;
        float pending = 0;
        synchronized (store.withdrawals) {
            for (JsonObject w : store.withdrawals) {
                if (w.get("talkId").getAsString().equals(talkId)) {
                    int status = w.get("settleStatus").getAsInt();
                    if (status == 2) {
                        paid += w.get("withdrawalMoney").getAsFloat();
                    } else if (status != 4) {
                        pending += w.get("withdrawalMoney").getAsFloat();
                    }
                }
            }
        }
        return new float[]{income, paid, pending, income - paid - pending};
    }

    /** HistoryIncomeInfo-shaped totals (date, channel, totalPrice, exchangeRate) of the gifts received on days starting with datePrefix; one page. */
    private JsonObject income(User user, String datePrefix, boolean byChannel, WorldTalkServer.Request r) {
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        List<JsonObject> gifts = new ArrayList<>();
        synchronized (store.giftTrades) {
            store.giftTrades.stream().filter(g -> g.get("receiveTalkId").getAsString().equals(user.talkId)).forEach(gifts::add);
        }
        gifts.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        for (JsonObject g : gifts) {
            String date = day(g.get("createTime").getAsLong());
            if (date.startsWith(datePrefix)) {
                JsonObject total = totals.computeIfAbsent(byChannel ? g.get("channel").getAsString() : date, k -> new JsonObject());
                total.addProperty("date", date);
                total.addProperty("channel", g.get("channel").getAsInt());
                total.addProperty("totalPrice", (total.has("totalPrice") ? total.get("totalPrice").getAsInt() : 0) + g.get("diaNumber").getAsInt());
                total.addProperty("exchangeRate", 0.01f);
            }
        }
        List<JsonObject> rows = new ArrayList<>(totals.values());
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * pageSize);
        JsonArray dias = new JsonArray();
        rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())).forEach(dias::add);
        JsonObject answer = new JsonObject();
        answer.add("dias", dias);
        return answer;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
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
        // Blue income in dollars: earned, paid out, being withdrawn and withdrawable; the payout
        // details of the latest withdrawal fill the next withdrawal form.
        float[] amounts = incomeAmounts(user.talkId);
        wallet.addProperty("videoUsPrice", amounts[0]);
        wallet.addProperty("alreadyVideoUsPrice", amounts[1]);
        wallet.addProperty("conductVideoUsPrice", amounts[2]);
        wallet.addProperty("stayVideoUsPrice", amounts[3]);
        synchronized (store.withdrawals) {
            for (JsonObject w : store.withdrawals) {
                if (w.get("talkId").getAsString().equals(user.talkId)) {
                    wallet.addProperty("realName", w.get("realName").getAsString());
                    wallet.addProperty("withdrawalAccount", w.get("withdrawalAccount").getAsString());
                    wallet.addProperty("withdrawalType", w.get("withdrawalType").getAsInt());
                }
            }
        }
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

    /**
     * What diamonds buy (PayDrillProductInfoWrapInfo codes), the price of each and the diamonds it
     * is paid in: a private photo is unlocked with blue diamonds (the viewer checks blueDia), the
     * rest with pink ones.
     */
    static void addProducts(List<JsonObject> products) {
        Object[][] rows = {{"EXPOSUCE", 100, 1}, {"CHAT_EXPOSUCE", 60, 1}, {"CHAT_FREELY", 30, 1}, {"CHAT_DIA", 10, 1},
                {"PRIVATE_PHOTO", 20, 2}, {"TRANSLATE", 50, 1}};
        for (Object[] row : rows) {
            JsonObject product = new JsonObject();
            product.addProperty("code", (String) row[0]);
            product.addProperty("unitPrice", (Integer) row[1]);
            product.addProperty("diaType", (Integer) row[2]);
            products.add(product);
        }
    }
}
