// Stand-in for the app's backend REST API (not available here): accounts, codes, captchas, logins and bans.
package server;

import com.google.gson.JsonObject;

import server.Store.User;
import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account part: verification codes (kept in the Store, no SMS or mail is sent), graphic and
 * slider captchas, sign-up, password and code logins, password reset, binding a phone or e-mail,
 * bans and appeals, and third-party sign-in with the identity the app got from the provider. Carrier
 * one-key sign-in always fails: no carrier is reachable here.
 */
class AuthHandler {

    static final long CODE_TTL = 10 * 60_000L;
    static final long DAY = 24 * 60 * 60_000L;
    /** Sends to one phone within ten minutes before a graphic code is asked for, and sends per day. */
    static final int SENDS_BEFORE_GRAPHIC = 3;
    static final int SENDS_PER_DAY = 10;
    /** Slider type of the in-app human check (the "phone" is the talkId): no code is sent after it. */
    static final int STATUS_HUMAN_CHECK = 11;

    private Store store;
    /** Accounts that bound a phone after sign-up. */
    private final Set<String> phoneBound = ConcurrentHashMap.newKeySet();
    /** "platform:uid" of a third-party sign-in -> the talkId of its account. */
    private final Map<String, String> thirdAccounts = new ConcurrentHashMap<>();

    void register(WorldTalkServer server) {
        store = server.store;

        // ---- codes ----
        server.route("/services/v1/send_verify_code", r -> {
            String phone = need(r, "phone");
            if (r.intParam("status", 0) == 1 && store.findByPhone(phone) != null) {
                throw new ApiError(103, "this phone number is already registered");
            }
            sendCode(phone, true);
            return sentTo(r.param("nationCode", ""), phone, null);
        });
        server.route("/services/v1/send_email", r -> {
            String email = need(r, "email").toLowerCase();
            if (r.intParam("status", 0) == 1 && store.findByEmail(email) != null) {
                throw new ApiError(103, "this e-mail is already registered");
            }
            sendCode(email, false);
            return null;
        });
        server.route("/services/v1/send_code", r -> {
            // Forgotten password: the code goes to the phone or e-mail of an existing account.
            String account = need(r, "phoneOrEmail");
            boolean email = account.contains("@");
            User user = email ? store.findByEmail(account) : store.findByPhone(account);
            if (user == null) {
                throw new ApiError(11, "no account with this phone number or e-mail");
            }
            sendCode(email ? account.toLowerCase() : account, !email);
            return sentTo(user.get("nationCode"), user.get("phone"), user.get("email"));
        });
        server.route("/services/v1/verify_phone_check", r -> {
            checkCode(need(r, "phone"), r.param("verifyCode"), false);
            return null;
        });
        server.route("/services/v1/verify_email_check", r -> {
            checkCode(need(r, "email").toLowerCase(), r.param("verifyCode"), false);
            return null;
        });

        // ---- captchas ----
        server.route("/services/v1/get_graphic_verify_code", r -> graphicChallenge(need(r, "phone")));
        server.route("/services/v1/verify_graphic_check", r -> {
            String phone = need(r, "phone");
            String expected = store.graphicCodes.remove(phone);
            if (expected == null || !expected.equalsIgnoreCase(r.param("graphicCode", "").trim())) {
                throw new ApiError(107, "the graphic code is wrong", graphicChallenge(phone));
            }
            issueCode(phone);
            return sentTo(r.param("nationCode", ""), phone, null);
        });
        server.route("/services/v12/get_verify_image", r -> sliderChallenge(need(r, "phone")));
        server.route("/services/v12/verify_image_check", r -> {
            String phone = need(r, "phone");
            Double answer = store.sliderAnswers.remove(phone);
            if (answer == null || Math.abs(number(r.param("x")) - answer) > 0.05) {
                throw new ApiError(107, "the piece is not in its place", sliderChallenge(phone));
            }
            // Passing the slider sends the code it stood in front of (not after the in-app check).
            if (r.intParam("status", 0) != STATUS_HUMAN_CHECK) {
                sendCheckedCode(phone);
            }
            return new JsonObject();
        });

        // ---- sign-up and sign-in ----
        server.route("/services/v6/register", r -> {
            String phone = r.param("phone"), email = r.param("email");
            if (store.findByPhone(phone) != null || store.findByEmail(email) != null) {
                throw new ApiError(103, "this account is already registered");
            }
            return signUp(r);
        });
        server.route("/services/v6/user_login", r -> {
            String phone = r.param("phone"), email = r.param("email");
            User user = phone != null && !phone.isEmpty() ? store.findByPhone(phone) : store.findByEmail(email);
            if (user == null) {
                // The last step of sign-up sends the code the phone or e-mail got with the new password.
                if (r.param("verifyCode", "").isEmpty()) {
                    throw new ApiError(11, "no account with this phone number or e-mail");
                }
                return signUp(r);
            }
            if (!user.checkPassword(r.param("password"))) {
                throw new ApiError(102, "wrong account or password");
            }
            return loginAnswer(user, false);
        });
        server.route("/services/v6/auth_code_login", r -> {
            // A code login of an unknown phone creates its account (status 1 in the answer).
            // The e-mail login screen sends the e-mail in the phone field.
            String phone = need(r, "phone");
            boolean email = phone.contains("@");
            if (email) {
                phone = phone.toLowerCase();
            }
            checkCode(phone, r.param("verifyCode"), true);
            User user = email ? store.findByEmail(phone) : store.findByPhone(phone);
            boolean created = user == null;
            if (created) {
                user = newAccount(r);
                if (email) {
                    user.profile.remove("phone");
                    user.profile.remove("nationCode");
                    user.profile.addProperty("email", phone);
                }
            }
            return loginAnswer(user, created);
        });
        server.route("/services/v6/reset_password", r -> {
            String phone = r.param("phone"), email = r.param("email");
            boolean byPhone = phone != null && !phone.isEmpty();
            User user = byPhone ? store.findByPhone(phone) : store.findByEmail(email);
            if (user == null) {
                throw new ApiError(11, "no account with this phone number or e-mail");
            }
            checkCode(byPhone ? phone : email.toLowerCase(), r.param("verifyCode"), true);
            user.setPassword(need(r, "password"));
            return loginAnswer(user, false);
        });
        server.route("/services/v6/third_login", r -> {
            // The identity a sign-in provider gave the app: its account, else a new one with the provider's name and picture.
            String identity = need(r, "platform") + ":" + need(r, "uid");
            User user = store.user(thirdAccounts.getOrDefault(identity, ""));
            boolean created = user == null;
            if (created) {
                user = newAccount(r);
                for (String key : new String[]{"name", "headPortrait"}) {
                    if (!r.param(key, "").isEmpty()) {
                        user.profile.addProperty(key, r.param(key));
                    }
                }
                thirdAccounts.put(identity, user.talkId);
            }
            return loginAnswer(user, created);
        });
        server.route("/services/v6/onekey_login", r -> {
            throw new ApiError(502, "carrier one-key sign-in is not available on this server");
        });
        server.route("/services/v6/get_login_phone", r -> {
            throw new ApiError(502, "carrier one-key sign-in is not available on this server");
        });
        server.route("/services/v6/onekey_register", r -> {
            // The app also sends a phone with a password here (sign-up in password mode); a carrier
            // token alone can't be resolved to a phone number here.
            String phone = r.param("phone");
            if (phone == null || phone.isEmpty() || r.param("password", "").isEmpty()) {
                throw new ApiError(502, "carrier one-key sign-up is not available on this server");
            }
            if (store.findByPhone(phone) != null) {
                throw new ApiError(103, "this phone number is already registered");
            }
            User user = newAccount(r);
            user.setPassword(r.param("password"));
            return loginAnswer(user, true);
        });
        server.route("/services/v1/query_login_status", r -> {
            User user = store.user(r.param("talkId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", user != null && store.sessions.containsValue(user.talkId) ? 1 : 0);
            return answer;
        });

        // ---- binding ----
        server.route("/services/v1/phone_email_binding", r -> {
            // type 2 moves a phone or e-mail bound to another account over to the caller.
            User user = store.requireCaller(r);
            boolean force = r.intParam("type", 1) == 2;
            String phone = r.param("phone"), email = r.param("email");
            if (phone != null && !phone.isEmpty()) {
                User holder = bindable(user, store.findByPhone(phone), "phone", force);
                checkCode(phone, r.param("verifyCode"), true);
                if (holder != null) {
                    holder.profile.remove("phone");
                }
                user.profile.addProperty("phone", phone);
                user.profile.addProperty("nationCode", r.param("nationCode", ""));
                phoneBound.add(user.talkId);
                return phone;
            }
            if (email != null && !email.isEmpty()) {
                email = email.toLowerCase();
                User holder = bindable(user, store.findByEmail(email), "email", force);
                checkCode(email, r.param("verifyCode"), true);
                if (holder != null) {
                    holder.profile.remove("email");
                }
                user.profile.addProperty("email", email);
                return email;
            }
            throw new ApiError(400, "no phone number or e-mail to bind");
        });
        server.route("/services/v6/phone_binding_password", r -> {
            // A phone with a password for signing in later (no code is asked for).
            User user = store.requireCaller(r);
            String phone = need(r, "phone");
            bindable(user, store.findByPhone(phone), "phone", false);
            user.profile.addProperty("phone", phone);
            user.profile.addProperty("nationCode", r.param("nationCode", ""));
            user.setPassword(need(r, "password"));
            phoneBound.add(user.talkId);
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            return answer;
        });
        server.route("/services/v6/onekey_phone_binding", r -> {
            throw new ApiError(502, "carrier one-key binding is not available on this server");
        });

        // ---- bans ----
        server.route("/services/v1/query_user_status", r -> {
            User user = store.user(r.param("talkId"));
            if (user == null) {
                throw new ApiError(11, "no such user");
            }
            // 9 = banned for a time, 99 = banned for ever, 12 = in good standing.
            JsonObject ban = store.banOf(user);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", ban == null ? 12 : ban.get("prohibitionEndTime").getAsLong() == 0 ? 99 : 9);
            // 3 = the avatar review asks for a new avatar (home part): until one is uploaded.
            if (ban == null && store.avatarPending.contains(user.talkId)) {
                answer.addProperty("status", 3);
            }
            // 31 = must buy a ticket first (home part): until a ticket order (type 31) is paid.
            if (ban == null && store.ticketRequired.contains(user.talkId) && store.payOrders.stream().noneMatch(o ->
                    o.get("talkId").getAsString().equals(user.talkId) && o.get("type").getAsInt() == 31 && o.get("status").getAsInt() == 1)) {
                answer.addProperty("status", 31);
            }
            if (ban != null) {
                answer.add("banned", ban.deepCopy());
            }
            return answer;
        });
        // The main page's refresh (home part): the user checks in before the home lists reload.
        server.route("/services/v1/update_user_status", r -> {
            if (store.user(r.param("talkId")) == null) {
                throw new ApiError(11, "no such user");
            }
            return null;
        });
        server.route("/services/v1/query_user_pay_status", r -> {
            // The app keeps userPayStatus as its login state: 1 once the account paid an order or
            // bound a phone (the state the app's phone binding sets), else 0.
            User user = store.user(r.param("talkId"));
            if (user == null) {
                throw new ApiError(11, "no such user");
            }
            boolean paid = store.payOrders.stream().anyMatch(o ->
                    o.get("talkId").getAsString().equals(user.talkId) && o.get("status").getAsInt() == 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("userPayStatus", paid || phoneBound.contains(user.talkId) ? 1 : 0);
            return answer;
        });
        server.route("/services/v1/user_state", r -> {
            // An appeal against a ban; a banned account has no session, so it names itself.
            User user = store.caller(r);
            if (user == null || store.banOf(user) == null) {
                throw new ApiError(400, "this account is not banned");
            }
            user.appeal = need(r, "reason");
            user.banned.addProperty("appealStatus", 1);
            return null;
        });
    }

    /** The login answer the app stores: talkId, token (also the IM token), status 1 for a new account, userInfo; or the ban. */
    private JsonObject loginAnswer(User user, boolean created) {
        JsonObject answer = new JsonObject();
        answer.addProperty("talkId", user.talkId);
        answer.addProperty("status", created ? 1 : 0);
        JsonObject ban = store.banOf(user);
        if (ban != null) {
            answer.add("banned", ban.deepCopy());
            return answer;
        }
        answer.addProperty("token", store.newSession(user));
        answer.addProperty("phone", user.get("phone"));
        answer.add("userInfo", user.profile.deepCopy());
        return answer;
    }

    /** Creates an account for a phone or e-mail that proved itself with a code, with its password. */
    private JsonObject signUp(Request r) throws ApiError {
        String phone = r.param("phone"), email = r.param("email");
        boolean byPhone = phone != null && !phone.isEmpty();
        if (!byPhone && (email == null || email.isEmpty())) {
            throw new ApiError(400, "a phone number or e-mail is needed");
        }
        checkCode(byPhone ? phone : email.toLowerCase(), r.param("verifyCode"), true);
        User user = newAccount(r);
        user.setPassword(need(r, "password"));
        return loginAnswer(user, true);
    }

    private User newAccount(Request r) {
        User user = store.newUser();
        for (String key : new String[]{"phone", "nationCode", "country", "language", "imei"}) {
            String value = r.param(key);
            if (value != null && !value.isEmpty()) {
                user.profile.addProperty(key, value);
            }
        }
        String email = r.param("email");
        if (email != null && !email.isEmpty()) {
            user.profile.addProperty("email", email.toLowerCase());
        }
        return user;
    }

    /** The other account the phone or e-mail is bound to (null if none); 114 unless the binding is forced. */
    private static User bindable(User user, User holder, String key, boolean force) throws ApiError {
        if (holder == null || holder == user) {
            return null;
        }
        if (!force) {
            throw new ApiError(114, "this " + key + " is bound to another account");
        }
        return holder;
    }

    /** Sends a code unless the limits say otherwise: too many today (151), or a graphic code first (1). */
    private void sendCode(String account, boolean phone) throws ApiError {
        List<Long> sends = recentSends(account, DAY);
        if (sends.size() >= SENDS_PER_DAY) {
            throw new ApiError(151, "too many codes for this number today");
        }
        if (phone && recentSends(account, CODE_TTL).size() >= SENDS_BEFORE_GRAPHIC) {
            throw new ApiError(1, "enter the graphic code", graphicChallenge(account));
        }
        issueCode(account);
    }

    /** Sends a code after a passed captcha: only the daily limit applies. */
    private void sendCheckedCode(String account) throws ApiError {
        if (recentSends(account, DAY).size() >= SENDS_PER_DAY) {
            throw new ApiError(151, "too many codes for this number today");
        }
        issueCode(account);
    }

    private void issueCode(String account) {
        String code = String.format("%06d", Store.randomInt(1_000_000));
        store.verifyCodes.put(account, new Store.VerifyCode(code));
        store.codeSends.computeIfAbsent(account, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(System.currentTimeMillis());
        System.out.println("WorldTalk server: verification code for " + account + ": " + code);
    }

    private List<Long> recentSends(String account, long within) {
        long since = System.currentTimeMillis() - within;
        List<Long> sends = store.codeSends.getOrDefault(account, Collections.emptyList());
        synchronized (sends) {
            return sends.stream().filter(t -> t >= since).toList();
        }
    }

    /** Checks a code sent to a phone or e-mail; a used code (consume) can't be used again. */
    private void checkCode(String account, String code, boolean consume) throws ApiError {
        Store.VerifyCode sent = store.verifyCodes.get(account);
        if (sent == null || System.currentTimeMillis() - sent.time > CODE_TTL || !sent.code.equals(code == null ? "" : code.trim())) {
            throw new ApiError(105, "the verification code is wrong or has expired");
        }
        if (consume) {
            store.verifyCodes.remove(account);
        }
    }

    private JsonObject graphicChallenge(String phone) {
        String code = Captcha.newCode();
        store.graphicCodes.put(phone, code);
        JsonObject answer = new JsonObject();
        answer.addProperty("graphicCode", Captcha.graphic(code));
        return answer;
    }

    /** {imageVerify: {cutoutImage, shadeImage, originImage, y}}: images base64, y a fraction of the height. */
    private JsonObject sliderChallenge(String phone) {
        Captcha.Slider slider = Captcha.slider();
        store.sliderAnswers.put(phone, slider.x);
        JsonObject images = new JsonObject();
        images.addProperty("cutoutImage", slider.cutout);
        images.addProperty("shadeImage", slider.shade);
        images.addProperty("originImage", slider.origin);
        images.addProperty("y", String.valueOf(slider.y));
        JsonObject answer = new JsonObject();
        answer.add("imageVerify", images);
        return answer;
    }

    private static JsonObject sentTo(String nationCode, String phone, String email) {
        JsonObject answer = new JsonObject();
        answer.addProperty("nationCode", nationCode);
        answer.addProperty("phone", phone);
        answer.addProperty("email", email);
        return answer;
    }

    static String need(Request r, String name) throws ApiError {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, name + " is missing");
        }
        return value.trim();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
