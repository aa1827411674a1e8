// Stand-in for the app's backend REST API (not available here): settings, blacklist, feedback, reports, account removal, lucky wheel and lucky packages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Store.User;
import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The misc part: the account language, going on or off line as an anchor and the anchor identity,
 * changing the password or the bound phone, deleting the account, the blacklist, feedback,
 * reports of users or moments, the lucky wheel and the daily lucky package.
 */
class MiscHandler {

    private Store store;
    private Map<String, Map<String, Long>> blackLists;
    private List<JsonObject> feedbacks;
    private List<JsonObject> reports;
    private List<JsonObject> lotteryRecords;

    void register(WorldTalkServer server) {
        store = server.store;
        blackLists = store.blackLists;
        feedbacks = store.feedbacks;
        reports = store.reports;
        lotteryRecords = store.lotteryRecords;

        // ---- settings ----
        server.route("/services/v6/update_user_language", r -> {
            User user = store.requireCaller(r);
            user.profile.addProperty("language", AuthHandler.need(r, "language"));
            return null;
        });
        server.route("/services/v1/update_anchor_status", r -> {
            // userType 2 takes calls as an anchor, 1 is an ordinary user.
            User user = store.requireCaller(r);
            int userType = r.intParam("userType", 1) == 2 ? 2 : 1;
            user.profile.addProperty("userType", userType);
            JsonObject answer = new JsonObject();
            answer.addProperty("userType", userType);
            return answer;
        });
        server.route("/services/v1/set_order_status", r -> {
            User user = store.requireCaller(r);
            user.profile.addProperty("orderStatus", r.intParam("status", 0));
            return null;
        });
        server.route("/services/v1/get_order_status", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", intOf(store.requireCaller(r), "orderStatus"));
            return answer;
        });
        server.route("/services/v2/query_anchor_ident", r -> {
            // The identity status the profile holds (0 none, 1 in review, 2 approved ...).
            User user = store.requireCaller(r);
            JsonObject ident = new JsonObject();
            ident.addProperty("status", intOf(user, "identStatus"));
            ident.addProperty("identReason", intOf(user, "identReason"));
            JsonObject answer = new JsonObject();
            answer.add("anchorIdent", ident);
            return answer;
        });

        // ---- account ----
        server.route("/services/v1/update_user_password", r -> {
            User user = store.requireCaller(r);
            String newPassword = AuthHandler.need(r, "newPassword");
            if (user.hasPassword() && !user.checkPassword(r.param("password"))) {
                throw new ApiError(116, "the old password is wrong");
            }
            user.setPassword(newPassword);
            return null;
        });
        server.route("/services/v6/replace_phone", r -> {
            User user = store.requireCaller(r);
            String phone = AuthHandler.need(r, "phone");
            Store.VerifyCode sent = store.verifyCodes.get(phone);
            String code = r.param("verifyCode", "").trim();
            if (sent == null || !sent.code.equals(code)) {
                throw new ApiError(105, "the verification code is wrong or has expired");
            }
            User owner = store.findByPhone(phone);
            if (owner != null && owner != user) {
                throw new ApiError(114, "this phone is bound to another account");
            }
            store.verifyCodes.remove(phone);
            user.profile.addProperty("phone", phone);
            user.profile.addProperty("nationCode", r.param("nationCode", user.get("nationCode")));
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            return answer;
        });
        server.route("/services/v1/user_logout", r -> {
            // Deletes the account: its profile, its sessions and its blacklist.
            User user = store.requireCaller(r);
            store.users.remove(user.talkId);
            store.sessions.values().removeIf(user.talkId::equals);
            blackLists.remove(user.talkId);
            return null;
        });

        // ---- blacklist ----
        server.route("/services/v1/save_black_list", r -> {
            User user = store.requireCaller(r);
            block(user.talkId, AuthHandler.need(r, "blackTalkId"));
            return null;
        });
        server.route("/services/v1/delete_black_list", r -> {
            User user = store.requireCaller(r);
            unblock(user.talkId, AuthHandler.need(r, "blackTalkId"));
            return null;
        });
        server.route("/services/v1/get_black", r -> {
            // type 1 blocks, 2 unblocks; the answer is the caller's list afterwards.
            User user = store.requireCaller(r);
            String other = r.param("blackTalkId");
            if (other != null && !other.isEmpty()) {
                if (r.intParam("type", 1) == 2) {
                    unblock(user.talkId, other);
                } else {
                    block(user.talkId, other);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("blackList", list(user.talkId));
            return answer;
        });
        server.route("/services/v1/query_black_list", r -> {
            // With blackTalkId: succeeds only when the caller blocked that user, else code 11 (the chat
            // reads success as "blocked by me"); without: the caller's list.
            User user = store.requireCaller(r);
            String other = r.param("blackTalkId");
            JsonObject answer = new JsonObject();
            if (other != null && !other.isEmpty()) {
                if (!isBlocked(user.talkId, other)) {
                    throw new ApiError(11, "not in the blacklist");
                }
                answer.addProperty("isBlack", 1);
                return answer;
            }
            JsonArray items = list(user.talkId);
            answer.add("blackLists", items);
            answer.addProperty("total", items.size());
            answer.addProperty("nextPage", 0);
            return answer;
        });

        // ---- feedback and reports ----
        server.route("/services/v1/save_couple_back", r -> {
            String content = AuthHandler.need(r, "content");
            JsonObject feedback = copyParams(r);
            feedback.addProperty("content", content);
            feedbacks.add(feedback);
            return null;
        });
        server.route("/services/v1/save_impeach", r -> {
            User user = store.requireCaller(r);
            JsonObject report = copyParams(r);
            report.addProperty("talkId", user.talkId);
            report.addProperty("impeachTalkId", AuthHandler.need(r, "impeachTalkId"));
            reports.add(report);
            return "ok";
        });
        server.route("/services/v1/insert_impeachrecord", r -> {
            User user = store.requireCaller(r);
            JsonObject report = copyParams(r);
            report.addProperty("talkId", user.talkId);
            report.addProperty("impeachTalkId", AuthHandler.need(r, "impeachTalkId"));
            reports.add(report);
            return "ok";
        });

        // ---- lucky wheel ----
        server.route("/pay/v1/query_lottery_activity", r -> {
            User user = store.requireCaller(r);
            JsonObject activity = new JsonObject();
            long now = System.currentTimeMillis();
            activity.addProperty("id", 1);
            activity.addProperty("actityName", "Lucky wheel");
            activity.addProperty("type", store.lotteryActivityType);
            activity.addProperty("begin_time", now - 7L * DAY);
            activity.addProperty("end_time", now + 30L * DAY);
            activity.addProperty("describe", "One free spin a day; sharing, chatting, recharging and watching a video each add one.");
            activity.addProperty("gifts", GIFTS.toString());
            activity.add("loActions", actionsOf(user.talkId));
            JsonArray activitys = new JsonArray();
            activitys.add(activity);
            JsonObject answer = new JsonObject();
            answer.add("activitys", activitys);
            return answer;
        });
        server.route("/pay/v1/query_pay_activity", r -> {
            // The pay activities of the asked type (1: home pop-up, 2: new-user value pack).
            int activityType = r.intParam("activityType", 0);
            JsonArray activitys = new JsonArray();
            synchronized (store.payActivities) {
                store.payActivities.stream()
                        .filter(a -> a.get("activityType").getAsInt() == activityType)
                        .forEach(a -> activitys.add(a.deepCopy()));
            }
            JsonObject answer = new JsonObject();
            answer.add("activitys", activitys);
            return answer;
        });
        server.route("/services/v1/query_activity", r -> {
            // The official events in the asked language (or in none), as the JSON text of their array.
            String language = r.param("language", "");
            JsonArray events = new JsonArray();
            synchronized (store.officialEvents) {
                store.officialEvents.stream()
                        .filter(e -> !e.has("language") || e.get("language").getAsString().equals(language))
                        .forEach(e -> events.add(e.deepCopy()));
            }
            return events.toString();
        });
        server.route("/pay/v1/insert_lotteru_action", r -> {
            // An extra-spin action (share 1/3, chat 2, recharge 4, video 5) counts once a day.
            User user = store.requireCaller(r);
            int actionType = r.intParam("actionType", 0);
            JsonArray actions = actionsOf(user.talkId);
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getAsJsonObject().get("actionType").getAsInt() == actionType) {
                    return null;
                }
            }
            actions.add(action(actionType, r.intParam("status", 1)));
            return null;
        });
        server.route("/pay/v1/get_lottery", r -> {
            // Draws the next prize by the gifts' weights; it is kept until the spin is sent.
            User user = store.requireCaller(r);
            JsonObject answer = new JsonObject();
            if (freeSpin(user.talkId) == null) {
                return answer;
            }
            JsonObject prize = pendingPrizes.computeIfAbsent(user.talkId, k -> drawPrize());
            answer.add("prize", prize);
            return answer;
        });
        server.route("/pay/v1/update_send_status", r -> {
            // The spin: uses one available action and records the pending prize.
            User user = store.requireCaller(r);
            JsonObject prize = pendingPrizes.get(user.talkId);
            JsonObject spin = freeSpin(user.talkId);
            if (prize == null || spin == null || prize.get("id").getAsInt() != r.intParam("id", -1)) {
                throw new ApiError(1, "no spin left");
            }
            spin.addProperty("status", 2);
            pendingPrizes.remove(user.talkId);
            JsonObject record = new JsonObject();
            record.addProperty("talkId", user.talkId);
            record.addProperty("name", user.get("name"));
            record.addProperty("giftName", prize.get("prizeName").getAsString());
            record.addProperty("sendStatus", prize.get("prizeCode").getAsString().contains("goods") ? 1 : 2);
            record.addProperty("createTime", System.currentTimeMillis());
            lotteryRecords.add(0, record);
            return record;
        });
        server.route("/pay/v1/get_lottery_record", r -> {
            // Everyone's latest prizes, or one user's when talkId is given.
            String talkId = r.param("talkId");
            int pageSize = Math.max(1, r.intParam("pageSize", 50));
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            JsonArray records = new JsonArray();
            List<JsonObject> all;
            synchronized (lotteryRecords) {
                all = new ArrayList<>(lotteryRecords);
            }
            int skip = (pageNum - 1) * pageSize;
            for (JsonObject record : all) {
                if (talkId != null && !talkId.isEmpty() && !talkId.equals(record.get("talkId").getAsString())) {
                    continue;
                }
                if (skip-- > 0) {
                    continue;
                }
                if (records.size() == pageSize) {
                    break;
                }
                records.add(record);
            }
            JsonObject answer = new JsonObject();
            answer.add("records", records);
            return answer;
        });

        // ---- daily lucky package: 7 days of tasks, a reward for each day done, then the next package ----
        server.route("/pay/v1/query_user_gift_task", r -> {
            // AllTaskInfo: the package in progress, its seven days and what the user got so far.
            User user = store.requireCaller(r);
            JsonObject state = giftTask(user.talkId);
            int taskType = state.get("taskType").getAsInt();
            int dayNum = state.get("dayNum").getAsInt();
            JsonArray days = new JsonArray();
            for (int day = 1; day <= PACKAGE_DAYS; day++) {
                JsonObject info = new JsonObject();
                info.addProperty("id", taskType * 10 + day);
                info.addProperty("dayNum", day);
                info.addProperty("talkId", user.talkId);
                info.addProperty("taskType", taskType);
                info.addProperty("taskCode", taskType + "-" + day);
                info.addProperty("status", day <= dayNum ? 2 : 1);
                info.add("tasks", dayTasks(day));
                info.add("rewards", dayRewards(taskType, day));
                days.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("taskType", taskType);
            answer.addProperty("taskDayNum", PACKAGE_DAYS);
            answer.addProperty("dayNum", dayNum);
            // Today is the day after the last one done, unless today's day is done already.
            answer.addProperty("curDayNum", doneToday(state) || dayNum == PACKAGE_DAYS ? dayNum : dayNum + 1);
            answer.add("giftTask", days);
            answer.add("obtain", obtained(user.talkId));
            return answer;
        });
        server.route("/pay/v1/query_gift_task_list", r -> {
            // The packages that can be taken next (ReceiveTaskInfo), with what their seven days give.
            store.requireCaller(r);
            JsonArray list = new JsonArray();
            for (int taskType : new int[]{2, 3}) {
                JsonArray total = new JsonArray();
                for (int day = 1; day <= PACKAGE_DAYS; day++) {
                    dayRewards(taskType, day).forEach(reward -> addUp(total, reward.getAsJsonObject()));
                }
                JsonObject info = new JsonObject();
                info.addProperty("taskType", taskType);
                info.addProperty("taskDayNum", PACKAGE_DAYS);
                info.add("rewardList", total);
                list.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.add("taskList", list);
            return answer;
        });
        server.route("/pay/v1/finish_user_gift_task", r -> {
            // Today's tasks are done (the app counts them): the day's rewards are given.
            User user = store.requireCaller(r);
            JsonObject state = giftTask(user.talkId);
            int taskType = state.get("taskType").getAsInt();
            int day = state.get("dayNum").getAsInt() + 1;
            if (doneToday(state) || day > PACKAGE_DAYS) {
                throw new ApiError(4, "today's tasks are done already");
            }
            if (!(taskType + "-" + day).equals(r.param("taskCode"))) {
                throw new ApiError(1, "this is not today's task");
            }
            state.addProperty("dayNum", day);
            state.addProperty("lastDay", today());
            JsonArray rewards = dayRewards(taskType, day);
            for (int i = 0; i < rewards.size(); i++) {
                JsonObject reward = rewards.get(i).getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("talkId", user.talkId);
                record.addProperty("taskType", taskType);
                record.addProperty("taskCode", taskType + "-" + day);
                record.addProperty("rewardType", reward.get("type").getAsInt());
                record.addProperty("rewardCode", reward.has("code") ? reward.get("code").getAsString() : "");
                record.addProperty("rewardNumber", reward.get("number").getAsInt());
                record.addProperty("createTime", System.currentTimeMillis());
                store.giftTaskRewards.add(0, record);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("dayNum", day);
            answer.add("rewards", rewards);
            return answer;
        });
        server.route("/pay/v1/add_user_gift_task", r -> {
            // Takes the next package once all seven days of the current one are done, from the next day on.
            User user = store.requireCaller(r);
            JsonObject state = giftTask(user.talkId);
            int taskType = r.intParam("taskType", 0);
            if (taskType != 2 && taskType != 3) {
                throw new ApiError(2, "there is no such package");
            }
            if (state.get("dayNum").getAsInt() < PACKAGE_DAYS) {
                throw new ApiError(1, "the package in progress is not finished");
            }
            if (doneToday(state)) {
                throw new ApiError(4, "the next package can be taken tomorrow");
            }
            state.addProperty("taskType", taskType);
            state.addProperty("dayNum", 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("taskType", taskType);
            return answer;
        });
        server.route("/pay/v1/query_user_gift_task_reward_list", r -> {
            // The caller's rewards, newest first, of one month ("yyyy-MM") or all; counts: diamonds a month.
            User user = store.requireCaller(r);
            String date = r.param("date", "");
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            List<JsonObject> mine = new ArrayList<>();
            synchronized (store.giftTaskRewards) {
                for (JsonObject record : store.giftTaskRewards) {
                    if (user.talkId.equals(record.get("talkId").getAsString())
                            && (date.isEmpty() || date.equals(month(record.get("createTime").getAsLong())))) {
                        mine.add(record);
                    }
                }
            }
            JsonArray rewardList = new JsonArray();
            Map<String, Integer> perMonth = new LinkedHashMap<>();
            for (int i = 0; i < mine.size(); i++) {
                JsonObject record = mine.get(i);
                if (i >= (pageNum - 1) * pageSize && i < pageNum * pageSize) {
                    rewardList.add(record);
                }
                if (record.get("rewardType").getAsInt() == 1) {
                    perMonth.merge(month(record.get("createTime").getAsLong()), record.get("rewardNumber").getAsInt(), Integer::sum);
                }
            }
            JsonArray counts = new JsonArray();
            perMonth.forEach((month, total) -> {
                JsonObject count = new JsonObject();
                count.addProperty("date", month);
                count.addProperty("totalPrice", total);
                counts.add(count);
            });
            JsonObject answer = new JsonObject();
            answer.add("rewardList", rewardList);
            answer.add("counts", counts);
            answer.addProperty("total", mine.size());
            answer.addProperty("nextPage", pageNum * pageSize < mine.size() ? pageNum + 1 : 0);
            return answer;
        });
    }

    static final int PACKAGE_DAYS = 7;

    /** Task types (LuckTaskTypeEnum): 1 like, 2 comment, 3 publish, 4 share, 5 chat, 6 video call, 7 watch a video; {type, times} per day. */
    static final int[][][] DAY_TASKS = {
            {{4, 1}}, {{1, 3}, {4, 1}}, {{2, 1}, {4, 1}}, {{3, 1}}, {{5, 3}}, {{7, 1}, {1, 3}}, {{6, 1}, {4, 1}}};

    /** The user's package in progress; a new user starts with the new-user package (type 1). */
    private JsonObject giftTask(String talkId) {
        return store.giftTasks.computeIfAbsent(talkId, k -> {
            JsonObject state = new JsonObject();
            state.addProperty("taskType", 1);
            state.addProperty("dayNum", 0);
            state.addProperty("lastDay", -1L);
            return state;
        });
    }

    private static boolean doneToday(JsonObject state) {
        return state.get("lastDay").getAsLong() == today();
    }

    private static long today() {
        return java.time.LocalDate.now().toEpochDay();
    }

    private static String month(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(time));
    }

    private static JsonArray dayTasks(int day) {
        JsonArray tasks = new JsonArray();
        for (int[] task : DAY_TASKS[day - 1]) {
            JsonObject info = new JsonObject();
            info.addProperty("type", task[0]);
            info.addProperty("number", task[1]);
            tasks.add(info);
        }
        return tasks;
    }

    /**
     * TaskInfo rewards of a day (type 1 pink diamonds, 5 days of translation, 100 a medal by code):
     * the new-user package (1) and the diamond package (2) give diamonds, the translation package (3)
     * translation days; the seventh day adds the package's medal.
     */
    private static JsonArray dayRewards(int taskType, int day) {
        JsonArray rewards = new JsonArray();
        JsonObject main = new JsonObject();
        main.addProperty("type", taskType == 3 ? 5 : 1);
        main.addProperty("number", taskType == 3 ? (day == PACKAGE_DAYS ? 30 : 1) : (day == PACKAGE_DAYS ? 100 : 10) * taskType);
        rewards.add(main);
        if (day == PACKAGE_DAYS) {
            JsonObject medal = new JsonObject();
            medal.addProperty("type", 100);
            medal.addProperty("number", 1);
            medal.addProperty("code", "1000" + taskType);
            rewards.add(medal);
        }
        return rewards;
    }

    /** Everything the user got from lucky packages, added up by reward type (and medal code). */
    private JsonArray obtained(String talkId) {
        JsonArray total = new JsonArray();
        synchronized (store.giftTaskRewards) {
            for (JsonObject record : store.giftTaskRewards) {
                if (talkId.equals(record.get("talkId").getAsString())) {
                    JsonObject reward = new JsonObject();
                    reward.addProperty("type", record.get("rewardType").getAsInt());
                    reward.addProperty("number", record.get("rewardNumber").getAsInt());
                    reward.addProperty("code", record.get("rewardCode").getAsString());
                    addUp(total, reward);
                }
            }
        }
        return total;
    }

    /** Adds a reward to a list of rewards, summing the number into an entry of the same type and code. */
    private static void addUp(JsonArray total, JsonObject reward) {
        String code = reward.has("code") ? reward.get("code").getAsString() : "";
        for (int i = 0; i < total.size(); i++) {
            JsonObject entry = total.get(i).getAsJsonObject();
            String entryCode = entry.has("code") ? entry.get("code").getAsString() : "";
            if (entry.get("type").getAsInt() == reward.get("type").getAsInt() && entryCode.equals(code)) {
                entry.addProperty("number", entry.get("number").getAsInt() + reward.get("number").getAsInt());
                return;
            }
        }
        total.add(reward.deepCopy());
    }

    /** The wheel's six segments (PanSingleInfo), index 1..6, with their weights. */
    static final JsonArray GIFTS = new JsonArray();
    static final long DAY = 24L * 60 * 60 * 1000;

    static {
        String[][] gifts = {{"diamond_10", "10 diamonds", "10", "40"}, {"translate_20", "20 translations", "20", "25"},
                {"diamond_50", "50 diamonds", "50", "15"}, {"vip_1", "1 day VIP", "1", "10"},
                {"diamond_100", "100 diamonds", "100", "8"}, {"goods_cup", "A WorldTalk cup", "1", "2"}};
        for (int i = 0; i < gifts.length; i++) {
            JsonObject gift = new JsonObject();
            gift.addProperty("index", i + 1);
            gift.addProperty("prizeCode", gifts[i][0]);
            gift.addProperty("prizeName", gifts[i][1]);
            gift.addProperty("number", gifts[i][2]);
            gift.addProperty("prob", Integer.parseInt(gifts[i][3]));
            GIFTS.add(gift);
        }
    }

    /** talkId -> today's wheel actions (loActionsInfo: actionType, status 1 unused / 2 used). */
    final Map<String, JsonArray> lotteryActions = new ConcurrentHashMap<>();
    final Map<String, Long> lotteryDay = new ConcurrentHashMap<>();
    final Map<String, JsonObject> pendingPrizes = new ConcurrentHashMap<>();
    private int nextPrizeId = 1;

    /** Today's actions; a new day starts with the one free spin (type 1). */
    private JsonArray actionsOf(String talkId) {
        long today = System.currentTimeMillis() / DAY;
        if (!Long.valueOf(today).equals(lotteryDay.get(talkId))) {
            lotteryDay.put(talkId, today);
            JsonArray actions = new JsonArray();
            actions.add(action(1, 1));
            lotteryActions.put(talkId, actions);
        }
        return lotteryActions.get(talkId);
    }

    private static JsonObject action(int actionType, int status) {
        JsonObject action = new JsonObject();
        action.addProperty("actionType", actionType);
        action.addProperty("status", status);
        return action;
    }

    /** An action not yet used for a spin, or null. */
    private JsonObject freeSpin(String talkId) {
        JsonArray actions = actionsOf(talkId);
        for (int i = 0; i < actions.size(); i++) {
            JsonObject action = actions.get(i).getAsJsonObject();
            if (action.get("status").getAsInt() == 1) {
                return action;
            }
        }
        return null;
    }

    private synchronized JsonObject drawPrize() {
        int total = 0;
        for (int i = 0; i < GIFTS.size(); i++) {
            total += GIFTS.get(i).getAsJsonObject().get("prob").getAsInt();
        }
        int pick = Store.randomInt(total);
        JsonObject gift = GIFTS.get(GIFTS.size() - 1).getAsJsonObject();
        for (int i = 0; i < GIFTS.size(); i++) {
            JsonObject candidate = GIFTS.get(i).getAsJsonObject();
            pick -= candidate.get("prob").getAsInt();
            if (pick < 0) {
                gift = candidate;
                break;
            }
        }
        JsonObject prize = new JsonObject();
        prize.addProperty("id", nextPrizeId++);
        prize.addProperty("index", gift.get("index").getAsInt());
        prize.addProperty("prizeCode", gift.get("prizeCode").getAsString());
        prize.addProperty("prizeName", gift.get("prizeName").getAsString());
        prize.addProperty("prizeNum", gift.get("number").getAsString());
        return prize;
    }

    private void block(String owner, String other) throws ApiError {
        if (owner.equals(other)) {
            throw new ApiError(400, "you can't block yourself");
        }
        blackLists.computeIfAbsent(owner, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .putIfAbsent(other, System.currentTimeMillis());
    }

    private void unblock(String owner, String other) {
        Map<String, Long> list = blackLists.get(owner);
        if (list != null) {
            list.remove(other);
        }
    }

    boolean isBlocked(String owner, String other) {
        Map<String, Long> list = blackLists.get(owner);
        return list != null && list.containsKey(other);
    }

    /** BlackListInfo-shaped rows, newest block first. */
    private JsonArray list(String owner) {
        JsonArray items = new JsonArray();
        Map<String, Long> list = blackLists.get(owner);
        if (list == null) {
            return items;
        }
        List<Map.Entry<String, Long>> entries;
        synchronized (list) {
            entries = new ArrayList<>(list.entrySet());
        }
        Collections.reverse(entries);
        for (Map.Entry<String, Long> e : entries) {
            User blocked = store.user(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("talkId", owner);
            item.addProperty("blackTalkId", e.getKey());
            item.addProperty("name", blocked == null ? e.getKey() : blocked.get("name"));
            item.addProperty("headPortrait", blocked == null ? null : blocked.get("headPortrait"));
            item.addProperty("type", 1);
            item.addProperty("create_time", e.getValue());
            items.add(item);
        }
        return items;
    }

    private static int intOf(User user, String key) {
        String value = user.get(key);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject copyParams(Request r) {
        JsonObject copy = new JsonObject();
        r.params.forEach(copy::addProperty);
        copy.addProperty("time", System.currentTimeMillis());
        return copy;
    }
}
