// Stand-in for the app's backend REST API (not available here): the server's in-memory state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Everything the server knows, kept in memory for one run; each handler reads and changes it. */
public class Store {

    /** The remote config the app reads at start (query_project_config), from project-config.json. */
    public final JsonObject projectConfig = loadJson("project-config.json");

    /** Splash banners, newest first. */
    public final List<JsonObject> splashBanners = new ArrayList<>();

    /** Latest release per channel: version ("V1.2.0"), download url, force flag and notes. */
    public final Map<String, JsonObject> releases = new ConcurrentHashMap<>();

    // ---- accounts and sessions (AuthHandler, UserHandler) ----

    /** Accounts by talkId. */
    public final Map<String, User> users = new ConcurrentHashMap<>();

    /** Session (IM) token -> talkId; a login adds one, a ban removes the user's tokens. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** Verification codes by phone number or e-mail (lower case); a test reads them here (no SMS is sent). */
    public final Map<String, VerifyCode> verifyCodes = new ConcurrentHashMap<>();

    /** When codes were sent to each phone/e-mail, for the send limits. */
    public final Map<String, List<Long>> codeSends = new ConcurrentHashMap<>();

    /** Text of the graphic code last shown for a phone. */
    public final Map<String, String> graphicCodes = new ConcurrentHashMap<>();

    /** Slider challenges by the phone (or talkId) they were made for: where the gap is, as a fraction of the width. */
    public final Map<String, Double> sliderAnswers = new ConcurrentHashMap<>();

    // ---- relations and counters other parts keep up to date ----

    /** talkId -> talkIds that user follows (save_concern). */
    public final Map<String, Set<String>> concerns = new ConcurrentHashMap<>();

    /** talkId -> talkIds of that user's friends (both directions are stored). */
    public final Map<String, Set<String>> friends = new ConcurrentHashMap<>();

    /** talkId -> message type -> unread count (query_user_message_num); see {@link #addUnread}. */
    public final Map<String, Map<Integer, Integer>> unread = new ConcurrentHashMap<>();

    // ---- app settings served to every user ----

    /** Function switches (Switch beans: type, versionStatus, memo) of get_function_switch. */
    public final List<JsonObject> functionSwitches = Collections.synchronizedList(new ArrayList<>());

    /** Words the app masks in texts (get_sensitive_words). */
    public final List<String> sensitiveWords = Collections.synchronizedList(new ArrayList<>());

    /** Ids of the push notifications the users opened (update_push_num). */
    public final List<Long> readNotifyIds = Collections.synchronizedList(new ArrayList<>());

    /** Recorded analytics events (batch_burying_point), newest last. */
    public final List<JsonElement> buryingPoints = Collections.synchronizedList(new ArrayList<>());

    // ---- uploaded files ----

    /** Uploaded files by key ("image/a.jpg", or "<bucket>/<key>" for S3 uploads). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** The S3 bucket and keys that create_aws_upload_sign hands out; S3 uploads must be signed with this access key. */
    public final String s3Bucket = "worldtalk";
    public final String s3AccessKey = "AK" + randomHex(8).toUpperCase();
    public final String s3SecretKey = randomHex(20);

    // ---- calls (CallsHandler) ----

    /** Video and voice call orders by order number. */
    public final Map<String, CallsHandler.Order> callOrders = new ConcurrentHashMap<>();

    // ---- wallet (WalletHandler) ----

    /** talkId -> {pink diamonds (totalPrice), blue diamonds (blueDia)}; only a paid order adds to them. */
    public final Map<String, int[]> balances = new ConcurrentHashMap<>();

    /** Products on sale (RechargeSortInfo-shaped: type, code, number, price...). */
    public final List<JsonObject> payPrices = Collections.synchronizedList(new ArrayList<>());

    /** Pay orders, oldest first: orderNo, talkId, code, type, number, price, payType, orderType, status (0 unpaid, 1 paid). */
    public final List<JsonObject> payOrders = Collections.synchronizedList(new ArrayList<>());

    /** talkId -> VIP membership (createTime, expirationTime, month); set only by a paid VIP order. */
    public final Map<String, JsonObject> vips = new ConcurrentHashMap<>();

    /** talkId -> translation package (createTime, expirationTime, number of days); set only by a paid order. */
    public final Map<String, JsonObject> translations = new ConcurrentHashMap<>();

    /** Diamond-priced products (PayDrillProductInfo-shaped: code, unitPrice in pink diamonds). */
    public final List<JsonObject> productPrices = Collections.synchronizedList(new ArrayList<>());

    /** Earnings: talkId, fromTalkId, diaType (1 pink, 2 blue), orderType (1 video, 3 voice, 4 text, 2 gift), dia, usPrice, videoTime, createTime. */
    public final List<JsonObject> incomes = Collections.synchronizedList(new ArrayList<>());

    /** Spending: talkId, toTalkId, diaType (1 pink, 2 blue), chatType (1 chat, 2 gift), dia, productCode, createTime; trade_gateway adds one. */
    public final List<JsonObject> consumes = Collections.synchronizedList(new ArrayList<>());

    /** Withdrawals (VideoWithdrawInfo-shaped), oldest first; settleStatus 3 in progress, 2 paid out, 4 rejected. */
    public final List<JsonObject> withdrawals = Collections.synchronizedList(new ArrayList<>());

    /** The key pair of pay requests: the app encrypts with the public key (RsaUtil.PUBLIC_KEY). */
    public final java.security.KeyPair payKeys = newPayKeys();

    private static java.security.KeyPair newPayKeys() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- home part (HomeHandler): banners, photos, visitors, likes and the match ----

    /** Home page banners (BannerInfo's keys), in the order shown. */
    public final List<JsonObject> homeBanners = Collections.synchronizedList(new ArrayList<>());

    /** talkId -> photo album (AvatarInfo's keys: id, photoUrl, thumbnail, position...). */
    public final Map<String, List<JsonObject>> photos = new ConcurrentHashMap<>();

    /** talkId -> visitor talkId -> time of the last visit (save_visitant). */
    public final Map<String, Map<String, Long>> visitors = new ConcurrentHashMap<>();

    /** "follower>followed" -> when the follow began. */
    public final Map<String, Long> followTimes = new ConcurrentHashMap<>();

    /** talkId -> talkIds that user liked on the match cards (or sent a super love). */
    public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    /** talkId -> talkIds that user skipped on the match cards. */
    public final Map<String, Set<String>> skips = new ConcurrentHashMap<>();

    /** "liker>liked" -> when the like was given. */
    public final Map<String, Long> likeTimes = new ConcurrentHashMap<>();

    /** talkId -> times that user sent super loves (a daily quota). */
    public final Map<String, List<Long>> superLoves = new ConcurrentHashMap<>();

    /** talkId -> when that user's card exposure in the match ends (save_exposure_user). */
    public final Map<String, Long> exposureEnds = new ConcurrentHashMap<>();

    /** The game centre's games (GameInfo's keys: name, introduce, image, label, downloadUrl, showType). */
    public final List<JsonObject> games = Collections.synchronizedList(new ArrayList<>());

    /** language -> the interest labels offered in it (PersonalInformationExtraFlagInfo's keys: id, name, code, status). */
    public final Map<String, List<JsonObject>> labels = new ConcurrentHashMap<>();

    /** Accounts that must buy a ticket (发车, pay product type 31) to join: status 31 until such an order is paid. */
    public final Set<String> ticketRequired = ConcurrentHashMap.newKeySet();
    /** Accounts whose avatar review asks for a new avatar: status 3 until one is uploaded (update_user_head). */
    public final Set<String> avatarPending = ConcurrentHashMap.newKeySet();

    /** Gifts given (giftCode, sendTalkId, receiveTalkId, giftNumber, diaNumber, channel: 14/15 chat, 12 moments; blue: paid in blue diamonds, createTime; dynamicId of a moment's). */
    public final List<JsonObject> giftTrades = Collections.synchronizedList(new ArrayList<>());

    /** talkId -> country -> when that user last chatted with someone of the country (add_user_footprint). */
    public final Map<String, Map<String, Long>> footprints = new ConcurrentHashMap<>();

    /** talkId -> the real-person certification sent for review (user_ident: identPhoto, systemPhoto, type, time). */
    public final Map<String, JsonObject> idents = new ConcurrentHashMap<>();

    // ---- end of home part ----

    // ---- circle part (CircleHandler): moments, likes, comments, circle messages ----

    /** Moments by id (MomentInfo's keys as published). */
    public final Map<Long, JsonObject> moments = new ConcurrentHashMap<>();

    /** Moment id -> talkIds that liked it. */
    public final Map<Long, Set<String>> momentLauds = new ConcurrentHashMap<>();

    /** Comments and replies by id (CommentInfo's keys; a reply has receiveCommentId). */
    public final Map<Long, JsonObject> comments = new ConcurrentHashMap<>();

    /** Comment id -> talkIds that liked it. */
    public final Map<Long, Set<String>> commentLauds = new ConcurrentHashMap<>();

    /** talkId -> circle messages (CircleMessageInfo's keys) about that user's moments, oldest first. */
    public final Map<String, List<JsonObject>> circleMessages = new ConcurrentHashMap<>();

    /** Ids of moments, comments and circle messages. */
    public final AtomicInteger nextCircleId = new AtomicInteger(1000);

    /** talkId -> album media (MediaInfo's keys: id, type 1 image or 3 video, url, thumbnail...), newest first. */
    public final Map<String, List<JsonObject>> albums = new ConcurrentHashMap<>();

    // ---- end of circle part ----

    // ---- chat part (ChatHandler) ----

    /** talkId -> talkIds that asked that user to be friends (save_friend), oldest first. */
    public final Map<String, Set<String>> friendRequests = new ConcurrentHashMap<>();

    /** Ids of the likes ("liker>liked") the message tab's like list shows (searchEdgeId), given when first listed. */
    public final Map<String, Long> likeEdgeIds = new ConcurrentHashMap<>();

    /** Likes ("liker>liked") the liked user unlocked (update_search_edge_user_status). */
    public final Set<String> unlockedLikes = ConcurrentHashMap.newKeySet();

    /** talkId -> that user's stickers (EmotionInfo's keys: id, talkId, emojiUrl, type, sort, width, height), in display order, top first. */
    public final Map<String, List<JsonObject>> stickers = new ConcurrentHashMap<>();

    /** Ids of stickers. */
    public final AtomicInteger nextStickerId = new AtomicInteger(1);

    // ---- remarks, notices, gifts and orders (ChatHandler) ----

    /** talkId -> friend talkId -> the remark name that user gave the friend (update_user_remark). */
    public final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<>();

    /** talkId -> system notices to that user (SystemMessageInfo's keys: id, title, info, createTime, isRead...), oldest first. */
    public final Map<String, List<JsonObject>> notices = new ConcurrentHashMap<>();

    /** Ids of system notices. */
    public final AtomicInteger nextNoticeId = new AtomicInteger(1);

    /** Adds a system notice for a user; returns it. */
    public JsonObject addNotice(String talkId, String title, String info) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextNoticeId.getAndIncrement());
        notice.addProperty("talkId", talkId);
        notice.addProperty("title", title);
        notice.addProperty("info", info);
        notice.addProperty("createTime", System.currentTimeMillis());
        notice.addProperty("isRead", 0);
        notices.computeIfAbsent(talkId, k -> Collections.synchronizedList(new ArrayList<>())).add(notice);
        return notice;
    }

    /** Gifts on sale (RewardGiftInfo's keys: code, name, price in diamonds, usPrice, imageUrl, blue). */
    public final List<JsonObject> gifts = Collections.synchronizedList(new ArrayList<>());

    /** Gifts sent (send_gift_blue), oldest first: id, sendTalkId, receiveTalkId, giftCode, price, createTime. */
    public final List<JsonObject> giftOrders = Collections.synchronizedList(new ArrayList<>());

    /** Automatic reports (save_automatic_report) as the app sent them, newest last; each gets an id. */
    public final List<JsonObject> automaticReports = Collections.synchronizedList(new ArrayList<>());

    /** Word-chat (paid text chat) orders, oldest first: orderNo, talkId, anchorTalkId, chatNum (paid messages), productPrice (per message), createTime. */
    public final List<JsonObject> chatOrders = Collections.synchronizedList(new ArrayList<>());

    // ---- end of remarks, notices, gifts and orders ----

    // ---- misc part (MiscHandler): blacklist, feedback, reports ----

    /** Owner talkId -> blocked talkId -> time it was blocked (insertion order). */
    public final Map<String, Map<String, Long>> blackLists = new ConcurrentHashMap<>();
    /** Feedback and reports as they were sent, newest last. */
    public final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    /** Lucky-wheel prizes won (talkId, name, giftName, sendStatus, createTime), newest first. */
    public final List<JsonObject> lotteryRecords = Collections.synchronizedList(new ArrayList<>());
    /** talkId -> the lucky package in progress: taskType, dayNum (days done), lastDay (epoch day of the last day done). */
    public final Map<String, JsonObject> giftTasks = new ConcurrentHashMap<>();
    /** Lucky-package rewards given (GiftBagTaskRewardRecordInfo: talkId, taskType, taskCode, rewardType, rewardCode, rewardNumber, createTime), newest first. */
    public final List<JsonObject> giftTaskRewards = Collections.synchronizedList(new ArrayList<>());

    // ---- end of misc part ----

    // ---- promotions (query_pay_activity, query_activity): pay activities, each with its activityType, and official events ----

    /** Pay activities shown as pop-ups (PayactivitysInfo fields plus the activityType they are for). */
    public final List<JsonObject> payActivities = Collections.synchronizedList(new ArrayList<>());

    /** The type of the wheel activity query_lottery_activity answers (1: lucky wheel, 2: spring festival). */
    public volatile int lotteryActivityType = 1;

    /** Official events of the main page (OfficialEventInfo's keys: type, activityName, language, beginTime, endTime, maxCount...); query_activity answers them. */
    public final List<JsonObject> officialEvents = Collections.synchronizedList(new ArrayList<>());
    // ---- end of promotions ----

    private static final SecureRandom RANDOM = new SecureRandom();
    private final AtomicInteger nextTalkId = new AtomicInteger(100000);

    /** One account: its profile as the app reads it (UserInfo's JSON keys) and its sign-in data. */
    public static class User {
        public final String talkId;
        /** UserInfo-shaped: talkId, name, sex, birthday, headPortrait, phone, email, nationCode, country... */
        public final JsonObject profile = new JsonObject();
        /** Device data sent with set_user_system. */
        public JsonObject system;
        /** BannedInfo's keys while banned, else null; prohibitionEndTime 0 = for ever. */
        public JsonObject banned;
        /** The last appeal against the ban. */
        public String appeal;
        private String salt;
        private String passwordHash;

        User(String talkId) {
            this.talkId = talkId;
            profile.addProperty("talkId", talkId);
        }

        public String get(String key) {
            JsonElement value = profile.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /** Stores a salted hash of the password the app sends (already an MD5 of what was typed). */
        public void setPassword(String password) {
            salt = randomHex(8);
            passwordHash = sha256(salt + password);
        }

        public boolean hasPassword() {
            return passwordHash != null;
        }

        public boolean checkPassword(String password) {
            return passwordHash != null && password != null && passwordHash.equals(sha256(salt + password));
        }
    }

    /** A code sent to a phone or e-mail; valid for ten minutes. */
    public static class VerifyCode {
        public final String code;
        public final long time = System.currentTimeMillis();

        VerifyCode(String code) {
            this.code = code;
        }
    }

    public Store() {
        // The service accounts the remote config names (customer service, official news, pay...).
        JsonObject config = projectConfig.getAsJsonObject("config");
        for (String key : new String[]{"Official_ID", "official_mainland", "official_overseas", "official_activity", "official_pay"}) {
            String talkId = config.has(key) ? config.get(key).getAsString() : "";
            if (!talkId.isEmpty()) {
                User official = new User(talkId);
                official.profile.addProperty("name", key.replace('_', ' '));
                official.profile.addProperty("userType", 1);
                official.profile.addProperty("createTime", System.currentTimeMillis());
                users.put(talkId, official);
            }
        }
        WalletHandler.addPrices(payPrices);
        WalletHandler.addProducts(productPrices);
    }

    public User user(String talkId) {
        return talkId == null ? null : users.get(talkId);
    }

    /** The users who like talkId, newest like first. */
    public List<User> likersOf(String talkId) {
        List<User> likers = new ArrayList<>();
        likes.forEach((liker, liked) -> {
            if (liked.contains(talkId) && user(liker) != null) {
                likers.add(user(liker));
            }
        });
        likers.sort((a, b) -> Long.compare(likeTimes.getOrDefault(b.talkId + ">" + talkId, 0L), likeTimes.getOrDefault(a.talkId + ">" + talkId, 0L)));
        return likers;
    }

    /** The calling user: by session token, else by the talkId header, else by the talkId parameter. */
    public User caller(WorldTalkServer.Request request) {
        String talkId = request.token == null ? null : sessions.get(request.token);
        if (talkId == null) {
            talkId = request.headers.getFirst("talkId");
        }
        if (talkId == null || talkId.isEmpty()) {
            talkId = request.param("talkId");
        }
        return user(talkId);
    }

    public User requireCaller(WorldTalkServer.Request request) throws WorldTalkServer.ApiError {
        User user = caller(request);
        if (user == null) {
            throw new WorldTalkServer.ApiError(99, "not signed in");
        }
        return user;
    }

    public User findByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null
                : users.values().stream().filter(u -> phone.equals(u.get("phone"))).findFirst().orElse(null);
    }

    public User findByEmail(String email) {
        return email == null || email.isEmpty() ? null
                : users.values().stream().filter(u -> email.equalsIgnoreCase(u.get("email"))).findFirst().orElse(null);
    }

    /** A new account with the next free numeric talkId. */
    public User newUser() {
        User user;
        do {
            user = new User(String.valueOf(nextTalkId.incrementAndGet()));
        } while (users.putIfAbsent(user.talkId, user) != null);
        user.profile.addProperty("createTime", System.currentTimeMillis());
        user.profile.addProperty("userType", 1);
        user.profile.addProperty("anchorType", 1);
        return user;
    }

    /** Opens a session: its token is also the IM token, "<talkId>:<random>". */
    public String newSession(User user) {
        String token = user.talkId + ":" + randomHex(12);
        sessions.put(token, user.talkId);
        return token;
    }

    /** Bans an account until endTime (ms; 0 = for ever) and ends its sessions. */
    public void ban(String talkId, String reason, long endTime) {
        User user = user(talkId);
        JsonObject banned = new JsonObject();
        // 3 = not appealed yet (1 = appeal in progress).
        banned.addProperty("appealStatus", 3);
        banned.addProperty("translateReason", reason);
        banned.addProperty("prohibitionEndTime", endTime);
        banned.addProperty("prohibitionOperatorName", "system");
        user.banned = banned;
        sessions.values().removeIf(talkId::equals);
    }

    /** The ban in force, or null; a ban whose end has passed is lifted here. */
    public JsonObject banOf(User user) {
        if (user.banned != null) {
            long end = user.banned.get("prohibitionEndTime").getAsLong();
            if (end != 0 && end < System.currentTimeMillis()) {
                user.banned = null;
            }
        }
        return user.banned;
    }

    /** The code last sent to a phone number or e-mail, or null. */
    public String codeFor(String phoneOrEmail) {
        VerifyCode code = verifyCodes.get(phoneOrEmail.toLowerCase());
        return code == null ? null : code.code;
    }

    /** Counts one unread message of a type for a user (likes, visitors, comments... of other parts). */
    public void addUnread(String talkId, int type) {
        unread.computeIfAbsent(talkId, k -> new ConcurrentHashMap<>()).merge(type, 1, Integer::sum);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject loadJson(String name) {
        try (Reader reader = open(name)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server data file " + name, e);
        }
    }

    private static Reader open(String name) throws IOException {
        Path file = Path.of("stubs", "server", name);
        if (Files.exists(file)) {
            return Files.newBufferedReader(file, StandardCharsets.UTF_8);
        }
        return new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }
}
