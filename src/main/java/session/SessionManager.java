package session;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelPreferences;

import app.data.realm.PreferencesTransaction;
import app.util.ResultCallback;
import io.realm.Realm;

/**
 * The signed-in user's session, kept in the store as preference rows: the login data (as JSON)
 * and the values saved by field number.
 */
public final class SessionManager {

    private static final int FIELD_USER_ID = 4;
    private static final int FIELD_NAME = 5;
    private static final int FIELD_TOKEN = 7;
    private static final int FIELD_EMAIL = 9;
    private static final int FIELD_USER_STATUS = 11;

    private static final String KEY_LOGIN_DATA = "session.login.data";
    private static final SessionManager instance = new SessionManager();

    private final Gson gson = new Gson();

    public static SessionManager getInstance() {
        return instance;
    }

    /** Logged in while the stored login data is active (set by the server's login reply, cleared on logout). */
    public boolean isLoggedIn() {
        JsonObject data = readLoginJson();
        return data != null && data.has("active") && data.get("active").getAsBoolean();
    }

    /** The stored login data; empty (no user id) when none is stored. */
    public LoginData getLoginData() {
        JsonObject data = readLoginJson();
        return data != null ? gson.fromJson(data, LoginData.class) : new LoginData();
    }

    public void saveLoginData(LoginData loginData, ResultCallback callback) {
        final String json = gson.toJson(loginData);
        write(KEY_LOGIN_DATA, 0, realm -> json, callback);
    }

    /**
     * Saves one value by field number: 4 user id, 5 name, 7 token, 9 email and 11 the user's
     * language status go into the login data; 8 (password) and 10 (course ids) are kept apart.
     */
    public void updateUserData(final int field, final Object value, ResultCallback callback) {
        final String member = loginMember(field);
        if (member == null) {
            write("session." + field, field, realm -> value == null ? null : gson.toJson(value), callback);
            return;
        }
        write(KEY_LOGIN_DATA, field, realm -> {
            JsonObject data = loginJson(read(realm, KEY_LOGIN_DATA));
            if (data == null) {
                data = new JsonObject();
            }
            JsonElement element = gson.toJsonTree(value);
            data.add(member, element);
            return data.toString();
        }, callback);
    }

    private static String loginMember(int field) {
        switch (field) {
            case FIELD_USER_ID:
                return "userid";
            case FIELD_NAME:
                return "name";
            case FIELD_TOKEN:
                return "token";
            case FIELD_EMAIL:
                return "email";
            case FIELD_USER_STATUS:
                return "userCurrentStatus";
            default:
                return null;
        }
    }

    private interface ValueSource {
        String value(Realm realm);
    }

    private void write(final String key, final int field, final ValueSource source, final ResultCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransactionAsync(bgRealm -> {
                ModelPreferences preferences = new ModelPreferences();
                preferences.realmSet$key(key);
                preferences.realmSet$stringVal(source.value(bgRealm));
                new PreferencesTransaction(preferences, field).execute(bgRealm);
            }, callback == null ? null : callback::onSuccess, callback == null ? null : callback::onFailure);
        } finally {
            realm.close();
        }
    }

    private JsonObject readLoginJson() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return loginJson(read(realm, KEY_LOGIN_DATA));
        } finally {
            realm.close();
        }
    }

    private JsonObject loginJson(String json) {
        return json == null ? null : gson.fromJson(json, JsonObject.class);
    }

    private static String read(Realm realm, String key) {
        ModelPreferences preferences = realm.where(ModelPreferences.class).equalTo("key", key).findFirst();
        return preferences != null ? preferences.realmGet$stringVal() : null;
    }
}
