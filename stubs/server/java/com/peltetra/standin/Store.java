// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state, in memory: users, SMS codes, sessions, favourites, notes, orders,
 * clock-ins, word-book progress, feedback, the old site's registration forms. {@link #reset()} (on every server start) empties it and
 * reloads the seed data from the directory named by the system property {@code standin.data}.
 */
public final class Store {
    private Store() {}

    static final SecureRandom RANDOM = new SecureRandom();

    /** One account. The password is kept as the lower-case MD5 hex of the plain password. */
    static final class User {
        String id;
        String phone;
        String passwordMd5;
        String nick;
        String avatar;
        String trueavatar = "";
        String qq = "";
        String school = "";
        String major = "";
        String graduationtime = "";
        String examArea = "";
        String openid;
        /** The first version's daily question: right answers in a row and answers handed in. */
        int score, answerNum;
    }

    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>();
    /** phone -> {code, time millis} of the last code sent. */
    static final Map<String, Object[]> SMS = new HashMap<>();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    /** user id -> goods ids, newest first. */
    static final Map<String, List<String>> FAVOURITES = new HashMap<>();
    static final List<Map<String, Object>> NOTES = new ArrayList<>();
    static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    static final List<Map<String, Object>> ADDRESSES = new ArrayList<>();
    static final List<Map<String, Object>> CLOCKINS = new ArrayList<>();
    static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();
    /** The first version's online registrations (HomeZxbm, api.php?op=form). */
    static final List<Map<String, Object>> FORMS = new ArrayList<>();
    static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    static final List<Map<String, Object>> ASKS = new ArrayList<>();
    /** user key (openid or phone) -> word-book state: bookid, plan, learnt word ids... */
    static final Map<String, Map<String, Object>> WORDS = new HashMap<>();
    private static final Map<String, JsonElement> SEED = new HashMap<>();
    private static int nextId;

    static synchronized void reset() {
        USERS.clear();
        TOKENS.clear();
        SMS.clear();
        UPLOADS.clear();
        FAVOURITES.clear();
        NOTES.clear();
        ORDERS.clear();
        ADDRESSES.clear();
        CLOCKINS.clear();
        FEEDBACK.clear();
        FORMS.clear();
        COMMENTS.clear();
        ASKS.clear();
        WORDS.clear();
        SEED.clear();
        Orders.CLAIMED.clear();
        Courses.APPLICATIONS.clear();
        Accounts.SIGNS.clear();
        Asks.ANSWERS.clear();
        Reviews.LIKES.clear();
        Questions.reset();
        OldSite.ANSWERS.clear();
        Words.asked.clear();
        nextId = 1000;
        for (JsonElement e : seed("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("mobile").getAsString());
            u.passwordMd5 = md5(o.get("password").getAsString());
            u.nick = o.get("nick_name").getAsString();
            u.school = o.get("school").getAsString();
            u.major = o.get("major").getAsString();
        }
    }

    /** A seed file of the data directory, e.g. seed("courses") = data/courses.json, as a JSON array. */
    static synchronized JsonArray seed(String name) {
        return SEED.computeIfAbsent(name, n -> {
            String dir = System.getProperty("standin.data");
            if (dir == null) {
                throw new IllegalStateException("-Dstandin.data is not set (surefire's systemPropertyVariables set it)");
            }
            Path file = Paths.get(dir, n + ".json");
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).getAsJsonArray();
    }

    /** The seed item whose field {@code key} equals {@code value}, or null. */
    static JsonObject find(String name, String key, String value) {
        for (JsonElement e : seed(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static synchronized int nextId() {
        return ++nextId;
    }

    static synchronized User newUser(String phone) {
        User u = new User();
        u.id = "" + nextId();
        u.phone = phone;
        u.nick = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        u.avatar = "http://images.example/avatar/default.png";
        USERS.put(u.id, u);
        return u;
    }

    static synchronized User byPhone(String phone) {
        for (User u : USERS.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** The user of a session token, or null. */
    static synchronized User byToken(String token) {
        String id = token == null ? null : TOKENS.get(token);
        return id == null ? null : USERS.get(id);
    }

    static synchronized String newToken(User u) {
        String t = new BigInteger(128, RANDOM).toString(16);
        TOKENS.put(t, u.id);
        return t;
    }

    /** A new session of the account with this phone, as a login gives it: {user id, token}. For tests that start signed in. */
    public static synchronized String[] session(String phone) {
        User u = byPhone(phone);
        return new String[] {u.id, newToken(u)};
    }

    /** The feedback received (both versions), oldest first: user_id, content, contact. */
    public static synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    /** The old site's registration forms received, oldest first: name, mobile, school, profession, grade. */
    public static synchronized List<Map<String, Object>> forms() {
        return new ArrayList<>(FORMS);
    }

    /** Sends (prints) a new random 6 digit code to the phone. */
    static synchronized String sendCode(String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(RANDOM.nextInt(10));
        SMS.put(phone, new Object[] {code.toString(), System.currentTimeMillis()});
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code.toString();
    }

    /** The last code sent to the phone (what the user reads off the phone), or null. */
    public static synchronized String smsCode(String phone) {
        Object[] c = SMS.get(phone);
        return c == null ? null : (String) c[0];
    }

    /** True if the code is the last one sent to the phone, less than 10 minutes ago. */
    static synchronized boolean codeMatches(String phone, String code) {
        Object[] c = SMS.get(phone);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - (Long) c[1] < 10 * 60_000L;
    }

    static synchronized void putUpload(String hostAndPath, byte[] bytes) {
        UPLOADS.put(hostAndPath, bytes);
    }

    static synchronized byte[] upload(String hostAndPath) {
        return UPLOADS.get(hostAndPath);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
