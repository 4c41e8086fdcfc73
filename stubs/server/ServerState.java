// Part of the backend stand-in (see StubServer): what it stores in memory (users, codes, progress,
// certificates, payments, feedback). Tests read it; only test code may add verified purchases.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServerState {

    public static final class User {
        public String userId;
        public String name;
        public String email;
        public String password;
        public String token;
        public String signinMode;
        public String profilePics = "";
        public String phone;
        public boolean phoneVerified;
        public boolean pro;
        public String resetCode;
        public String resetToken;
        public String otp;
        /** Progress per language id: the last LanguageItem synced. */
        public final Map<Integer, JsonObject> progress = new ConcurrentHashMap<>();
        /** Quiz status per language id, as last reported by the app. */
        public final Map<Integer, Integer> quizStatus = new ConcurrentHashMap<>();
        /** Language ids whose course was bought alone. */
        public final List<Integer> purchasedCourses = new CopyOnWriteArrayList<>();
        /** Certificates per language id: {certImgLink, certPDFLink, name, date}. */
        public final Map<Integer, JsonObject> certificates = new ConcurrentHashMap<>();
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Purchase tokens a store confirmed (token → sku). Nothing in the server adds any. */
    public final Map<String, String> verifiedPurchases = new ConcurrentHashMap<>();
    public final List<JsonObject> payments = new CopyOnWriteArrayList<>();
    public final List<JsonObject> paymentFailures = new CopyOnWriteArrayList<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public final List<JsonObject> helpRequests = new CopyOnWriteArrayList<>();
    public final List<JsonObject> notificationTriggers = new CopyOnWriteArrayList<>();
    private int nextUserId = 1001;

    synchronized User newUser(String email, String name) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.email = email;
        user.name = name;
        user.token = java.util.UUID.randomUUID().toString();
        users.put(user.userId, user);
        return user;
    }

    public User userByEmail(String email) {
        for (User user : users.values()) {
            if (email != null && email.equalsIgnoreCase(user.email)) return user;
        }
        return null;
    }

    public User userByToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.token)) return user;
        }
        return null;
    }

    public User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** Adds a registered user (for tests and manual runs). */
    public User addUser(String name, String email, String password) {
        User user = newUser(email, name);
        user.password = password;
        user.signinMode = "email";
        return user;
    }

    /** Records a purchase token as confirmed by the store: test code only. */
    public void addVerifiedPurchase(String sku, String token) {
        verifiedPurchases.put(token, sku);
    }
}
