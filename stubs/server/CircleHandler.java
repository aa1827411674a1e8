// Stand-in for the app's backend REST API (not available here): moments, likes, comments and circle messages.
package server;

import com.google.gson.Gson;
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
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The circle part: publishing moments (MomentInfo bodies), the feeds (newest first, paged by page
 * number and by the id cursor the app sends), a moment's detail, moment and comment likes, comments
 * and replies (edit, delete), deleting a moment, and the circle messages (likes,
 * comments, replies and rewards on one's moments) with their unread counts.
 * Feeds answer {dynamicStates, total, nextPage}; comment lists {comments, nextPage}, each comment's
 * replies as a JSON array string in receiveContent; circle messages {infos, nextPage}.
 */
class CircleHandler {

    /** Unread counter types of the circle messages (query_user_message_num): likes, rewards, comments. */
    static final int UNREAD_LIKE = 24;
    static final int UNREAD_REWARD = 22;
    static final int UNREAD_COMMENT = 23;

    /** Circle message types (CircleMessageInfo.type, also the tabs' codes): a like, a gift, a comment or reply. */
    static final int LIKE = 4;
    static final int REWARD = 5;
    static final int COMMENT = 6;

    private final Gson gson = new Gson();
    private Store store;

    void register(WorldTalkServer server) {
        store = server.store;

        // ---- publishing and deleting ----
        server.route("/services/v1/save_dynamic_state", r -> {
            User user = store.requireCaller(r);
            if (r.json == null) {
                throw new ApiError(400, "no moment");
            }
            JsonObject moment = r.json.deepCopy();
            long id = store.nextCircleId.incrementAndGet();
            moment.addProperty("id", id);
            moment.addProperty("talkId", user.talkId);
            moment.addProperty("createTime", System.currentTimeMillis());
            moment.addProperty("auditStatus", 1);
            moment.addProperty("hotDynamic", 0);
            for (String key : new String[]{"images", "video"}) {
                JsonElement media = moment.get(key);
                if (media != null && media.isJsonArray()) {
                    for (JsonElement item : media.getAsJsonArray()) {
                        item.getAsJsonObject().addProperty("id", store.nextCircleId.incrementAndGet());
                        item.getAsJsonObject().addProperty("dynamicId", id);
                        item.getAsJsonObject().addProperty("talkId", user.talkId);
                    }
                } else if (media != null && media.isJsonObject()) {
                    media.getAsJsonObject().addProperty("dynamicId", id);
                    media.getAsJsonObject().addProperty("talkId", user.talkId);
                }
            }
            store.moments.put(id, moment);
            return String.valueOf(id);
        });
        server.route("/services/v1/delete_dynamic_state", r -> {
            User user = store.requireCaller(r);
            JsonObject moment = moment(r.param("dynamicId"));
            if (!user.talkId.equals(moment.get("talkId").getAsString())) {
                throw new ApiError(403, "not your moment");
            }
            store.moments.remove(moment.get("id").getAsLong());
            store.momentLauds.remove(moment.get("id").getAsLong());
            store.comments.values().removeIf(c -> c.get("dynamicId").getAsLong() == moment.get("id").getAsLong());
            return null;
        });

        // ---- feeds ----
        server.route("/services/v1/query_dynamic_state_list", r -> feed(r, m -> true, cursor(r, "statisticalWeight")));
        server.route("/services/v1/query_choiceness_dynamic_states", r -> feed(r, m -> true, cursor(r, "statisticalWeight")));
        server.route("/services/v10/query_dynamic_list", r -> feed(r, m -> true, cursor(r, "statisticalWeight")));
        server.route("/services/v10/query_friend_dynamic_state_list", r -> {
            User caller = store.caller(r);
            Set<String> followed = caller == null ? Set.of() : followed(caller.talkId);
            return feed(r, m -> followed.contains(m.get("talkId").getAsString()), cursor(r, "dynamicId"));
        });
        server.route("/services/v1/query_dynamic_states_by_user", r -> {
            String owner = r.param("othersTalkId", r.param("talkId"));
            return feed(r, m -> m.get("talkId").getAsString().equals(owner), Long.MAX_VALUE);
        });
        server.route("/services/v1/query_hot_dynamic_states", r -> {
            // Most liked first.
            List<JsonObject> all = visible(store.caller(r), m -> true, Long.MAX_VALUE);
            all.sort(Comparator.comparingInt((JsonObject m) -> lauds(m).size()).reversed());
            return page(r, all, "dynamicStates", store.caller(r));
        });
        server.route("/services/v1/get_dynamic_state", r -> {
            JsonObject answer = new JsonObject();
            answer.add("dynamic", view(moment(r.param("dynamicId")), store.caller(r)));
            return answer;
        });

        // ---- likes ----
        server.route("/services/v1/update_dynamic_laud_num", r -> {
            User user = store.requireCaller(r);
            JsonObject moment = moment(r.param("dynamicId"));
            if (lauds(moment).add(user.talkId)) {
                message(moment.get("talkId").getAsString(), user, LIKE, moment.get("id").getAsLong(), 0, "");
            }
            return String.valueOf(lauds(moment).size());
        });
        server.route("/services/v1/save_dynamic_comment_laud", r -> {
            User user = store.requireCaller(r);
            JsonObject comment = comment(r.param("commentId"));
            Set<String> lauds = store.commentLauds.computeIfAbsent(comment.get("id").getAsLong(), k -> ConcurrentHashMap.newKeySet());
            lauds.add(user.talkId);
            return String.valueOf(lauds.size());
        });

        // ---- comments and replies ----
        server.route("/services/v1/save_dynamic_state_comment", r -> saveComment(r, false));
        server.route("/services/v1/save_dynamic_state_comment_second", r -> saveComment(r, true));
        server.route("/services/v1/save_dynamic_comment_second", r -> {
            // The older reply form: a reply to a first-level comment (dynamicCommentId).
            User user = store.requireCaller(r);
            JsonObject parent = comment(r.param("dynamicCommentId"));
            JsonObject reply = newComment(user, parent.get("dynamicId").getAsLong(), r.param("content", ""));
            reply.addProperty("receiveCommentId", parent.get("id").getAsLong());
            reply.addProperty("receiveTalkId", r.param("receiveTalkId", parent.get("talkId").getAsString()));
            reply.addProperty("receiveName", r.param("receiveName", ""));
            reply.addProperty("replyLevel", r.intParam("replyLevel", 1));
            store.comments.put(reply.get("id").getAsLong(), reply);
            message(reply.get("receiveTalkId").getAsString(), user, COMMENT, parent.get("dynamicId").getAsLong(),
                    reply.get("id").getAsLong(), reply.get("content").getAsString());
            return String.valueOf(reply.get("id").getAsLong());
        });
        server.route("/services/v1/update_dynamic_comment", r -> {
            // status 2 deletes the comment with its replies (the detail screen's delete), another is kept
            // on it; only the moment's owner or the comment's author.
            User user = store.requireCaller(r);
            JsonObject comment = comment(r.param("id"));
            JsonObject moment = moment(comment.get("dynamicId").getAsString());
            if (!user.talkId.equals(comment.get("talkId").getAsString()) && !user.talkId.equals(moment.get("talkId").getAsString())) {
                throw new ApiError(403, "not your comment");
            }
            if (r.intParam("status", 0) == 2) {
                removeComment(comment.get("id").getAsLong());
            } else {
                comment.addProperty("status", r.intParam("status", 0));
            }
            return null;
        });
        server.route("/services/v1/delete_dynamic_comment", r -> {
            User user = store.requireCaller(r);
            JsonObject comment = comment(r.param("dynamicId"));
            JsonObject moment = moment(comment.get("dynamicId").getAsString());
            if (!user.talkId.equals(comment.get("talkId").getAsString()) && !user.talkId.equals(moment.get("talkId").getAsString())) {
                throw new ApiError(403, "not your comment");
            }
            removeComment(comment.get("id").getAsLong());
            return null;
        });
        server.route("/services/v1/query_comment_detail_list", r -> {
            User caller = store.caller(r);
            long dynamicId = Long.parseLong(AuthHandler.need(r, "dynamicId"));
            long before = cursor(r, "commentId");
            List<JsonObject> list = store.comments.values().stream()
                    .filter(c -> c.get("dynamicId").getAsLong() == dynamicId && isTop(c) && c.get("id").getAsLong() < before)
                    .sorted(Comparator.comparingLong((JsonObject c) -> c.get("id").getAsLong()).reversed())
                    .map(c -> commentView(c, caller, true))
                    .collect(Collectors.toList());
            return page(r, list, "comments", caller);
        });
        server.route("/services/v1/query_comment_second_list", r -> {
            User caller = store.caller(r);
            long parent = Long.parseLong(AuthHandler.need(r, "dynamicCommentId"));
            return page(r, replies(parent, caller), "comments", caller);
        });

        // ---- my album (MyMediaActivity): photos and videos ----
        server.route("/services/v1/query_user_photos", r -> {
            User caller = store.caller(r);
            String owner = r.param("othersTalkId", caller == null ? null : caller.talkId);
            List<JsonObject> media = new ArrayList<>(store.albums.getOrDefault(owner, List.of()));
            JsonObject answer = page(r, media, "photos", caller);
            return answer;
        });
        server.route("/services/v1/insert_user_photos", r -> {
            User user = store.requireCaller(r);
            JsonElement images = r.json == null ? null : r.json.get("images");
            if (images == null || images.isJsonNull()) {
                throw new ApiError(400, "no images");
            }
            List<JsonObject> album = store.albums.computeIfAbsent(user.talkId, k -> Collections.synchronizedList(new ArrayList<>()));
            JsonArray added = images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
            if (images.isJsonObject()) {
                added.add(images);
            }
            for (JsonElement item : added) {
                JsonObject media = item.getAsJsonObject().deepCopy();
                media.addProperty("id", store.nextCircleId.incrementAndGet());
                media.addProperty("talkId", user.talkId);
                if (!media.has("thumbnail") || media.get("thumbnail").isJsonNull()) {
                    media.add("thumbnail", media.get("url"));
                }
                album.add(0, media);
            }
            return String.valueOf(album.size());
        });
        server.route("/services/v1/delete_user_images", r -> deleteMedia(r, false, false));
        server.route("/services/v1/delete_user_video", r -> deleteMedia(r, true, false));
        server.route("/services/v1/delete_user_images_all", r -> deleteMedia(r, false, true));
        server.route("/services/v1/delete_user_video_all", r -> deleteMedia(r, true, true));

        // ---- translation: no translator here, the text comes back unchanged ----
        server.route("/action/v2/query_translate_dynamic_state", r -> {
            JsonObject translation = new JsonObject();
            translation.addProperty("translatedText", AuthHandler.need(r, "sourceText"));
            // This stub fills detectedSourceLanguage with the requested targetLanguage and does no
            // detection of its own, whereas a backend that really translates sourceText would
            // report the language it found there.
            translation.addProperty("detectedSourceLanguage", r.param("targetLanguage", ""));
            JsonArray translations = new JsonArray();
            translations.add(translation);
            JsonObject answer = new JsonObject();
            answer.add("translations", translations);
            // The app reads the data as a string holding the translations.
            return answer.toString();
        });

        // ---- circle messages ----
        server.route("/services/v1/query_dynamic_infos_by_type", r -> {
            User user = store.requireCaller(r);
            int type = r.intParam("type", 10);
            List<JsonObject> list = new ArrayList<>(store.circleMessages.getOrDefault(user.talkId, List.of()));
            list.removeIf(m -> !ofTab(m.get("type").getAsInt(), type));
            Collections.reverse(list);
            return page(r, list, "infos", user);
        });
        server.route("/services/v1/update_dynamic_info_empty", r -> {
            User user = store.requireCaller(r);
            int type = r.intParam("type", 10);
            var counts = store.unread.get(user.talkId);
            if (counts != null) {
                for (int unread : type == 10 ? new int[]{UNREAD_LIKE, UNREAD_REWARD, UNREAD_COMMENT}
                        : new int[]{type == 4 ? UNREAD_LIKE : type == 5 ? UNREAD_REWARD : UNREAD_COMMENT}) {
                    counts.remove(unread);
                }
            }
            return null;
        });
    }

    /** Whether a message type belongs to a tab of the circle messages (the same codes; 10 is all). */
    static boolean ofTab(int messageType, int tab) {
        return tab == 10 || messageType == tab;
    }

    /**
     * Removes album images (or videos) of the user named by talkId, the caller's own or, for a
     * manager, another's: the listed ids, or with all set every one but the listed ids.
     */
    private Object deleteMedia(Request r, boolean videos, boolean all) throws ApiError {
        User caller = store.requireCaller(r);
        String owner = r.param("talkId", caller.talkId);
        Set<String> ids = Set.of(r.param("ids", "").split(","));
        List<JsonObject> album = store.albums.getOrDefault(owner, new ArrayList<>());
        album.removeIf(m -> (m.get("type").getAsInt() == 3) == videos && ids.contains(m.get("id").getAsString()) != all);
        return null;
    }

    private Object saveComment(Request r, boolean reply) throws ApiError {
        User user = store.requireCaller(r);
        JsonObject moment = moment(AuthHandler.need(r, "dynamicId"));
        JsonObject comment = newComment(user, moment.get("id").getAsLong(), AuthHandler.need(r, "content"));
        comment.addProperty("dynamicTalkId", moment.get("talkId").getAsString());
        String receiver = moment.get("talkId").getAsString();
        if (reply) {
            JsonObject parent = comment(AuthHandler.need(r, "receiveCommentId"));
            comment.addProperty("receiveCommentId", parent.get("id").getAsLong());
            receiver = r.param("receiveTalkId", parent.get("talkId").getAsString());
            comment.addProperty("receiveTalkId", receiver);
            comment.addProperty("receiveName", r.param("receiveName", ""));
            comment.addProperty("receiveContent", parent.get("content").getAsString());
        }
        store.comments.put(comment.get("id").getAsLong(), comment);
        message(receiver, user, COMMENT, moment.get("id").getAsLong(), comment.get("id").getAsLong(),
                comment.get("content").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", comment.get("id").getAsLong());
        return answer;
    }

    private JsonObject newComment(User user, long dynamicId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextCircleId.incrementAndGet());
        comment.addProperty("dynamicId", dynamicId);
        comment.addProperty("talkId", user.talkId);
        comment.addProperty("name", user.get("name"));
        comment.addProperty("headPortrait", user.get("headPortrait"));
        comment.addProperty("country", user.get("country"));
        comment.addProperty("content", content);
        comment.addProperty("createTime", System.currentTimeMillis());
        comment.addProperty("status", 0);
        return comment;
    }

    /** Removes a comment and the replies to it. */
    private void removeComment(long id) {
        store.comments.values().removeIf(c -> c.get("id").getAsLong() == id
                || c.has("receiveCommentId") && !c.get("receiveCommentId").isJsonNull() && c.get("receiveCommentId").getAsLong() == id);
    }

    private static boolean isTop(JsonObject comment) {
        return !comment.has("receiveCommentId") || comment.get("receiveCommentId").isJsonNull();
    }

    private List<JsonObject> replies(long parent, User caller) {
        return store.comments.values().stream()
                .filter(c -> !isTop(c) && c.get("receiveCommentId").getAsLong() == parent)
                .sorted(Comparator.comparingLong(c -> c.get("id").getAsLong()))
                .map(c -> commentView(c, caller, false))
                .collect(Collectors.toList());
    }

    /** A comment as the caller sees it; a first-level one carries its replies in receiveContent. */
    private JsonObject commentView(JsonObject comment, User caller, boolean withReplies) {
        JsonObject view = comment.deepCopy();
        Set<String> lauds = store.commentLauds.getOrDefault(comment.get("id").getAsLong(), Set.of());
        view.addProperty("laudNum", lauds.size());
        view.addProperty("isLaud", caller != null && lauds.contains(caller.talkId) ? 0 : 1);
        if (withReplies) {
            List<JsonObject> replies = replies(comment.get("id").getAsLong(), caller);
            view.addProperty("receiveContent", replies.isEmpty() ? "" : gson.toJson(replies));
        }
        return view;
    }

    /** Records a circle message for the moment's owner (not for one's own actions) and counts it unread. */
    private void message(String receiver, User from, int type, long dynamicId, long commentId, String content) {
        if (receiver == null || receiver.equals(from.talkId)) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", store.nextCircleId.incrementAndGet());
        message.addProperty("type", type);
        message.addProperty("dynamicId", dynamicId);
        message.addProperty("commentId", commentId);
        message.addProperty("content", content);
        message.addProperty("talkId", from.talkId);
        message.addProperty("name", from.get("name"));
        message.addProperty("headPortrait", from.get("headPortrait"));
        message.addProperty("country", from.get("country"));
        message.addProperty("receiveTalkId", receiver);
        message.addProperty("createTime", System.currentTimeMillis());
        JsonObject moment = store.moments.get(dynamicId);
        if (moment != null && moment.has("images") && moment.get("images").isJsonArray() && !moment.getAsJsonArray("images").isEmpty()) {
            message.add("url", moment.getAsJsonArray("images").get(0).getAsJsonObject().get("url"));
        }
        store.circleMessages.computeIfAbsent(receiver, k -> Collections.synchronizedList(new ArrayList<>())).add(message);
        store.addUnread(receiver, type == LIKE ? UNREAD_LIKE : type == REWARD ? UNREAD_REWARD : UNREAD_COMMENT);
    }

    private Set<String> followed(String talkId) {
        Set<String> ids = ConcurrentHashMap.newKeySet();
        ids.addAll(store.concerns.getOrDefault(talkId, Set.of()));
        ids.addAll(store.friends.getOrDefault(talkId, Set.of()));
        ids.add(talkId);
        return ids;
    }

    private Set<String> lauds(JsonObject moment) {
        return store.momentLauds.computeIfAbsent(moment.get("id").getAsLong(), k -> ConcurrentHashMap.newKeySet());
    }

    /** The id cursor the app sends: moments (or comments) older than it; none or 0 means from the newest. */
    private static long cursor(Request r, String name) {
        String value = r.param(name);
        try {
            long cursor = value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
            return cursor <= 0 ? Long.MAX_VALUE : cursor;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /** Moments below the cursor, newest first; not those the caller hid, nor those of authors the caller hid (save_black_list). */
    private List<JsonObject> visible(User caller, Predicate<JsonObject> filter, long before) {
        var hidden = caller == null ? Map.<String, Long>of() : store.blackLists.getOrDefault(caller.talkId, Map.of());
        return store.moments.values().stream()
                .filter(m -> m.get("id").getAsLong() < before && filter.test(m))
                .filter(m -> !hidden.containsKey(m.get("id").getAsString()) && !hidden.containsKey(m.get("talkId").getAsString()))
                .sorted(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject feed(Request r, Predicate<JsonObject> filter, long before) {
        User caller = store.caller(r);
        List<JsonObject> list = visible(caller, filter, before).stream().map(m -> view(m, caller)).collect(Collectors.toList());
        // A cursor already skips the pages before it: the page is taken from the top of what is left.
        JsonObject answer = page(r, list, "dynamicStates", caller);
        return answer;
    }

    /** One page of a list: pageNum/pageSize when no cursor was sent, else the first pageSize after the cursor. */
    private static JsonObject page(Request r, List<JsonObject> list, String key, User caller) {
        int size = Math.max(1, r.intParam("pageSize", 20));
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        boolean cursored = cursorSent(r);
        int from = cursored ? 0 : Math.min(list.size(), (pageNum - 1) * size);
        int to = Math.min(list.size(), from + size);
        JsonArray items = new JsonArray();
        list.subList(from, to).forEach(items::add);
        JsonObject answer = new JsonObject();
        answer.add(key, items);
        answer.addProperty("total", list.size());
        answer.addProperty("nextPage", to < list.size() ? pageNum + 1 : 0);
        return answer;
    }

    private static boolean cursorSent(Request r) {
        for (String name : new String[]{"statisticalWeight", "dynamicId", "commentId"}) {
            long cursor = cursor(r, name);
            if (cursor != Long.MAX_VALUE && cursor < 9999999999999L) {
                return true;
            }
        }
        return false;
    }

    /** A moment as the caller sees it: counts, like/follow flags (0 = yes) and its latest comments. */
    private JsonObject view(JsonObject moment, User caller) {
        JsonObject view = moment.deepCopy();
        String owner = moment.get("talkId").getAsString();
        Set<String> lauds = lauds(moment);
        long id = moment.get("id").getAsLong();
        List<JsonObject> comments = store.comments.values().stream()
                .filter(c -> c.get("dynamicId").getAsLong() == id)
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("id").getAsLong()).reversed())
                .collect(Collectors.toList());
        // The feeds page by statisticalWeight: here the moment's id, so newer moments weigh more.
        view.addProperty("statisticalWeight", id);
        view.addProperty("laudNum", lauds.size());
        view.addProperty("laudRealNum", lauds.size());
        view.addProperty("commentNum", comments.size());
        // Rewards: the diamonds of the gifts given for the moment (trade_gateway).
        synchronized (store.giftTrades) {
            view.addProperty("rewardNum", store.giftTrades.stream().filter(g -> g.has("dynamicId") && g.get("dynamicId").getAsLong() == id)
                    .mapToInt(g -> g.get("diaNumber").getAsInt()).sum());
        }
        view.addProperty("isLaud", caller != null && lauds.contains(caller.talkId) ? 0 : 1);
        view.addProperty("isConcern", caller != null && store.concerns.getOrDefault(caller.talkId, Set.of()).contains(owner) ? 0 : 1);
        view.addProperty("isFriend", caller != null && store.friends.getOrDefault(caller.talkId, Set.of()).contains(owner) ? 0 : 1);
        User author = store.user(owner);
        if (author != null) {
            view.addProperty("name", author.get("name"));
            view.addProperty("headPortrait", author.get("headPortrait"));
        }
        JsonArray latest = new JsonArray();
        comments.stream().filter(CircleHandler::isTop).limit(3).forEach(c -> latest.add(commentView(c, caller, false)));
        view.add("dynamicComments", latest);
        return view;
    }

    private JsonObject moment(String id) throws ApiError {
        JsonObject moment = id == null ? null : store.moments.get(parse(id));
        if (moment == null) {
            throw new ApiError(404, "no such moment");
        }
        return moment;
    }

    private JsonObject comment(String id) throws ApiError {
        JsonObject comment = id == null ? null : store.comments.get(parse(id));
        if (comment == null) {
            throw new ApiError(404, "no such comment");
        }
        return comment;
    }

    private static long parse(String id) throws ApiError {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad id " + id);
        }
    }
}
