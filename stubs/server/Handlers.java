// Part of the backend stand-in (see StubServer): one handler per call of the app's ApiRepository,
// each answering from the request, the data files and the stored state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import server.ServerState.User;
import server.StubServer.Reply;
import server.StubServer.Request;

final class Handlers {

    /**
     * verified refuses any paymentInfo entry whose packageName is not exactly this string.
     */
    static final String APP_PACKAGE = "ruby.learnruby.learn.coding.programming.development.web.website";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * One shared, unseeded generator for the 6-digit reset codes and the 4-digit OTPs.
     */
    private static final Random RANDOM = new Random();

    /**
     * data is only read here, while state is changed in place by the user, progress, certificate,
     * payment and feedback handlers.
     */
    private final ServerData data;
    private final ServerState state;

    /**
     * Private, so the only instance is the one register builds and captures in its route lambdas.
     */
    private Handlers(StubServer server) {
        this.data = server.data;
        this.state = server.state;
    }

    static void register(StubServer s) {
        Handlers h = new Handlers(s);
        // catalogue and content
        s.route("GET", "/api/languages", r -> h.categories(null));
        // "popular" and "top" name arrays of language ids in the catalogue file, resolved by
        // languageList.
        s.route("GET", "/api/languages/popular", r -> h.languageList("popular"));
        s.route("GET", "/api/languages/top", r -> h.languageList("top"));
        // Replies with the category map filtered to the categories that contain this id, not with
        // the language object on its own.
        s.route("GET", "/api/languages/(\\d+)", h::languageById);
        s.route("GET", "/api/languages/(\\d+)/similar", h::similar);
        s.route("GET", "/api/languages/(\\d+)/description", h::description);
        s.route("GET", "/api/courses", h::courses);
        s.route("GET", "/api/courses/intro", h::introCourse);
        s.route("GET", "/api/programs", h::programs);
        s.route("POST", "/api/compiler/run", CodeRunner::run);
        s.route("GET", "/files/reference/([^/]+)\\.zip", h::referenceZip);
        s.route("GET", "/files/audio/(\\d+)/([^/]+)\\.zip", h::audioZip);
        // Group 2, "png" or "gif", is both the image subtype of the content type and the format
        // passed to Media.image.
        s.route("GET", "/files/images/([^/]+)\\.(png|gif)", r -> Reply.bytes("image/" + r.group(2), Media.image(r.group(1), r.group(2))));
        s.route("GET", "/files/certificates/(\\d+)-(\\d+)\\.(png|pdf)", h::certificateFile);
        // pro and offers
        s.route("GET", "/api/pro/extra", h::extraProData);
        // A null course name gives the plain lifetime card. The /course route passes the
        // courseName param so the card's course offer text is filled in.
        s.route("GET", "/api/pro/lifetime", r -> h.lifetime(r, null));
        s.route("GET", "/api/pro/lifetime/course", r -> h.lifetime(r, r.param("courseName")));
        s.route("GET", "/api/pro/special-discount", h::specialDiscount);
        // users
        s.route("POST", "/api/users/signup", h::signUp);
        s.route("POST", "/api/users/login", h::login);
        s.route("POST", "/api/users/social", h::socialLogin);
        s.route("POST", "/api/users/update", h::updateDetails);
        s.route("POST", "/api/users/recover/initiate", h::recoverInitiate);
        s.route("POST", "/api/users/recover/code", h::recoverCode);
        s.route("POST", "/api/users/recover/password", h::recoverPassword);
        s.route("POST", "/api/users/contact", h::updateContact);
        s.route("POST", "/api/users/contact/verify", h::verifyOtp);
        // progress
        s.route("POST", "/api/progress/sync", h::syncProgress);
        s.route("GET", "/api/progress/([^/]+)", h::userProgress);
        // certificates
        s.route("GET", "/api/certificates/status", h::certificateStatus);
        s.route("POST", "/api/certificates", h::createCertificate);
        s.route("POST", "/api/certificates/sample", h::sampleCertificate);
        // payments
        s.route("POST", "/api/payments", r -> h.payment(r, "subscription"));
        // Same verification and pro upgrade as the subscription route; the stored record differs
        // only in its kind field.
        s.route("POST", "/api/payments/check", r -> h.payment(r, "check"));
        s.route("POST", "/api/payments/course", h::coursePurchase);
        s.route("GET", "/api/payments/course", h::coursePurchaseStatus);
        s.route("POST", "/api/payments/failure", h::paymentFailure);
        // feedback
        s.route("POST", "/api/feedback", h::feedback);
        s.route("POST", "/api/help", h::needHelp);
        s.route("POST", "/api/notifications/trigger", h::triggerNotification);
    }

    // ---- catalogue and content

    private static JsonObject success() {
        // A bare {"message":"SUCCESS"} used by the catalogue and progress replies. The user-facing
        // replies use Reply.success with a reason instead.
        JsonObject o = new JsonObject();
        o.addProperty("message", "SUCCESS");
        return o;
    }

    private static Reply notFound(String reason) {
        // A 404 status, unlike the many user refusals that go out as 200 with an UNSUCCESS body.
        return Reply.json(404, Reply.fail("Not Found", reason));
    }

    private static Reply bad(String reason) {
        return Reply.json(400, Reply.fail("UNSUCCESS", reason));
    }

    /** data: category name → {"courses": [languages]}, only categories holding languageId when given. */
    private Reply categories(Integer languageId) {
        // Each value under "categories" is an array of language ids that data.languages turns into
        // language objects. For example, with {"Web":[11,2],"Mobile":[5]} and languageId 2, only
        // "Web" is kept, holding the objects for 11 and 2.
        JsonObject map = new JsonObject();
        for (Map.Entry<String, JsonElement> category : data.catalogue.getAsJsonObject("categories").entrySet()) {
            JsonArray ids = category.getValue().getAsJsonArray();
            if (languageId == null || hasId(ids, languageId)) {
                JsonObject group = new JsonObject();
                group.add("courses", data.languages(ids));
                map.add(category.getKey(), group);
            }
        }
        JsonObject o = success();
        o.add("data", map);
        return Reply.ok(o);
    }

    /**
     * A linear scan of one category's id array. getAsInt throws if an entry is not a number.
     */
    private static boolean hasId(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private Reply languageById(Request r) {
        // The path regex only lets digits through, but a digit run beyond int range still throws
        // NumberFormatException from parseInt.
        int id = Integer.parseInt(r.group(1));
        return data.language(id) == null ? notFound("No course with id " + id) : categories(id);
    }

    private Reply languageList(String list) {
        // Resolves the named id array into language objects in the order the array lists them.
        JsonObject o = success();
        o.add("data", data.languages(data.catalogue.getAsJsonArray(list)));
        return Reply.ok(o);
    }

    /** Languages sharing a category with the given one, itself left out. */
    private Reply similar(Request r) {
        // Unknown ids get a 404 before any category is scanned.
        int id = Integer.parseInt(r.group(1));
        if (data.language(id) == null) return notFound("No course with id " + id);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> category : data.catalogue.getAsJsonObject("categories").entrySet()) {
            JsonArray ids = category.getValue().getAsJsonArray();
            if (!hasId(ids, id)) continue;
            for (JsonElement other : data.languages(ids)) {
                // out.contains compares JSON values, so a language sharing two categories with the
                // given one is added once. Order follows the category order and then each
                // category's id order.
                if (other.getAsJsonObject().get("languageId").getAsInt() != id && !out.contains(other)) out.add(other);
            }
        }
        JsonObject o = success();
        o.add("modelLanguages", out);
        return Reply.ok(o);
    }

    /** The language's description, and its index built from its courses and subtopics. */
    private Reply description(Request r) {
        // Builds two parts: languageDescriptions, which copies the name, icon and gradient colours
        // from the language object, and indexData, an outline of its courses.
        int id = Integer.parseInt(r.group(1));
        JsonObject language = data.language(id);
        if (language == null) return notFound("No course with id " + id);
        JsonObject descriptions = new JsonObject();
        descriptions.addProperty("languageId", id);
        descriptions.addProperty("languageName", language.get("name").getAsString());
        descriptions.add("icon", language.get("icon"));
        JsonObject gradient = language.getAsJsonObject("backgroundGradient");
        descriptions.add("topcolor", gradient.get("topcolor"));
        descriptions.add("bottomcolor", gradient.get("bottomcolor"));
        // Description text is keyed by the id as a string. A language with no entry gets an empty
        // array rather than no field.
        JsonArray text = data.descriptions.getAsJsonArray(String.valueOf(id));
        descriptions.add("description", text == null ? new JsonArray() : text);
        JsonArray index = new JsonArray();
        for (JsonObject course : data.courseList(id)) {
            JsonObject topic = new JsonObject();
            topic.add("topicName", course.get("topicName"));
            topic.add("iconName", course.get("iconName"));
            JsonArray subtopics = new JsonArray();
            for (JsonElement s : course.getAsJsonArray("modelSubtopics")) {
                JsonObject sub = new JsonObject();
                // Only these four subtopic fields go into the index. A key the subtopic lacks is
                // added as JSON null, because JsonObject.add stores a null value as JsonNull.
                for (String key : new String[]{"uriKey", "subtopicName", "sequence", "unlockType"}) {
                    sub.add(key, s.getAsJsonObject().get(key));
                }
                subtopics.add(sub);
            }
            topic.add("subtopics", subtopics);
            index.add(topic);
        }
        JsonObject payload = new JsonObject();
        payload.add("languageDescriptions", descriptions);
        payload.add("indexData", index);
        JsonObject o = success();
        o.add("data", payload);
        return Reply.ok(o);
    }

    /** languageIds is a list as the app writes it, e.g. "[11,2]". */
    private static int[] ids(String list) {
        // Strips brackets and whitespace, then splits on commas: "[11, 2]" becomes "11,2" and then
        // {11, 2}. Null, "" and "[]" give an empty array. A non-number or an empty slot such as
        // "11,,2" throws NumberFormatException.
        String inner = list == null ? "" : list.replaceAll("[\\[\\]\\s]", "");
        return inner.isEmpty() ? new int[0]
                : java.util.Arrays.stream(inner.split(",")).mapToInt(Integer::parseInt).toArray();
    }

    /** The courses of every listed language and the quiz of the first one that has a quiz. */
    private Reply courses(Request r) {
        // Course arrays are joined in the order the ids are listed.
        JsonArray courses = new JsonArray();
        JsonElement quiz = null;
        for (int id : ids(r.param("languageIds"))) {
            JsonObject content = data.content(id);
            // Ids with no content file are skipped silently rather than refused.
            if (content == null) continue;
            courses.addAll(content.getAsJsonArray("courses"));
            // get returns null when a language has no "quiz" field, so the next listed language is
            // tried. When none has one, quizContent goes out as JSON null.
            if (quiz == null) quiz = content.get("quiz");
        }
        JsonObject o = success();
        o.add("courseContent", courses);
        o.add("quizContent", quiz);
        return Reply.ok(o);
    }

    /** The intro subtopic of the app's language (11), as a ModelSubtopic. */
    private Reply introCourse(Request r) {
        // The language id 11 is fixed, and its content's "intro" names the subtopic's uriKey.
        JsonObject content = data.content(11);
        // deepCopy keeps the added languageId out of the shared content that later requests read.
        JsonObject subtopic = data.findSubtopic(11, content.get("intro").getAsString()).deepCopy();
        subtopic.addProperty("languageId", 11);
        return Reply.ok(subtopic);
    }

    /**
     * Programs come out grouped by the listed ids. A repeated id repeats its programs, and an id
     * with no programs adds nothing.
     */
    private Reply programs(Request r) {
        JsonArray list = new JsonArray();
        for (int id : ids(r.param("languageIds"))) {
            for (JsonElement p : data.programs) {
                if (p.getAsJsonObject().get("language_id").getAsInt() == id) list.add(p);
            }
        }
        JsonObject o = success();
        o.add("programList", list);
        return Reply.ok(o);
    }

    /** A reference archive: index.json plus the HTML files it names. */
    private Reply referenceZip(Request r) {
        // Group 1 is the reference name before ".zip", looked up in the reference data file.
        JsonObject ref = data.reference.getAsJsonObject(r.group(1));
        if (ref == null) return notFound("No reference " + r.group(1));
        // Insertion order is kept, so index.json is the first entry in the archive and the HTML
        // files follow in the order the data lists them.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("index.json", StubServer.GSON.toJson(ref.get("index")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> file : ref.getAsJsonObject("files").entrySet()) {
            entries.put(file.getKey(), file.getValue().getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return Reply.bytes("application/zip", Media.zip(entries));
    }

    /** Lesson audio of one course ("all" = every course): <subtopic uriKey>/<file> placeholders. */
    private Reply audioZip(Request r) {
        // Group 2 is either a course uriKey or "all".
        int languageId = Integer.parseInt(r.group(1));
        String courseKey = r.group(2);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (JsonObject course : data.courseList(languageId)) {
            // With "all" every course of the language is included; otherwise only the course whose
            // uriKey equals the key.
            if (!courseKey.equals("all") && !courseKey.equals(course.get("uriKey").getAsString())) continue;
            for (JsonElement s : course.getAsJsonArray("modelSubtopics")) {
                String folder = s.getAsJsonObject().get("uriKey").getAsString();
                collectAudio(s, folder, entries);
            }
        }
        // No entries means a 404. That covers an unknown language, a key matching no course, and
        // courses that name no audio.
        if (entries.isEmpty()) return notFound("No audio for " + languageId + "/" + courseKey);
        return Reply.bytes("application/zip", Media.zip(entries));
    }

    /**
     * Walks a subtopic's JSON at any depth. Each primitive "audio" field becomes an entry named
     * folder/basename holding a silent WAV. For example, audio "sounds/a1.mp3" in subtopic
     * "intro_1" gives "intro_1/a1.mp3". The same basename twice in one subtopic leaves a single
     * entry, and primitives under other keys are ignored.
     */
    private static void collectAudio(JsonElement e, String folder, Map<String, byte[]> entries) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) collectAudio(child, folder, entries);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getKey().equals("audio") && field.getValue().isJsonPrimitive()) {
                    String name = field.getValue().getAsString();
                    entries.put(folder + "/" + name.substring(name.lastIndexOf('/') + 1), Media.silentWav());
                } else {
                    collectAudio(field.getValue(), folder, entries);
                }
            }
        }
    }

    // ---- pro and offers

    private Reply extraProData(Request r) {
        // Any platform param other than exactly "android", including none, gets a 400.
        if (!"android".equals(r.param("platform"))) return bad("Unknown platform");
        // A copy is taken because fields are removed and replaced below.
        JsonObject extra = data.pro.getAsJsonObject("extraProData").deepCopy();
        // discount timers are end times in epoch seconds, discountTimerHours from now
        long end = Instant.now().plus(extra.remove("discountTimerHours").getAsLong(), ChronoUnit.HOURS).getEpochSecond();
        // The same end time is written to the top level and into offer.proScreen.timer. With
        // discountTimerHours 48, both hold the epoch second 48 hours from now.
        extra.addProperty("discountTimer", end);
        extra.getAsJsonObject("offer").getAsJsonObject("proScreen").getAsJsonObject("timer").addProperty("discountTimer", end);
        // String.valueOf turns a missing country param into "null", which is looked up like any
        // other key. A country's entries replace whole top-level fields and are not merged into
        // them.
        JsonObject changes = data.pro.getAsJsonObject("countries").getAsJsonObject(String.valueOf(r.param("country")));
        if (changes != null) {
            for (Map.Entry<String, JsonElement> change : changes.entrySet()) extra.add(change.getKey(), change.getValue());
        }
        return Reply.ok(extra);
    }

    /** The lifetime card (trial or not); the offer runs for offerHours from now. */
    private Reply lifetime(Request r, String courseName) {
        // parseBoolean gives true only for "true" in any letter case, so a missing or other value
        // picks the noTrial card.
        boolean trial = Boolean.parseBoolean(r.param("trial"));
        JsonObject card = data.pro.getAsJsonObject("lifetime").getAsJsonObject(trial ? "trial" : "noTrial").deepCopy();
        long hours = card.remove("offerHours").getAsLong();
        card.addProperty("offerTimer", Instant.now().plus(hours, ChronoUnit.HOURS).getEpochSecond());
        if (courseName != null && !courseName.isEmpty()) {
            // courseOfferText is a format string whose %s takes the course name. The result is
            // written under the key "offferText" as spelled.
            card.addProperty("offferText", String.format(card.get("courseOfferText").getAsString(), courseName));
        }
        // The template is removed whether or not it was used, so it never reaches the app.
        card.remove("courseOfferText");
        JsonObject cards = new JsonObject();
        cards.add("lifetimeCard", card);
        JsonObject o = success();
        o.add("modelPremiumCards", cards);
        return Reply.ok(o);
    }

    /**
     * Like extraProData, only "android" is served.
     */
    private Reply specialDiscount(Request r) {
        if (!"android".equals(r.param("platform"))) return bad("Unknown platform");
        JsonObject discount = data.pro.getAsJsonObject("specialDiscount").deepCopy();
        // parseInt throws when the version param is missing or not a number.
        int version = Integer.parseInt(r.param("version"));
        // minVersion is removed from the copy as part of the comparison. With minVersion 120,
        // version 119 gets a 404 and version 120 gets the discount.
        if (version < discount.remove("minVersion").getAsInt()) return notFound("No discount for this version");
        return Reply.ok(discount);
    }

    // ---- users

    private JsonObject loginData(User user) {
        // Shared by signup, login, social login and detail updates. student is always 0 and active
        // is always true, and the user's current progress is included.
        JsonObject d = new JsonObject();
        d.addProperty("userid", user.userId);
        d.addProperty("name", user.name);
        d.addProperty("email", user.email);
        d.addProperty("token", user.token);
        d.addProperty("signinMode", user.signinMode);
        d.addProperty("profilePics", user.profilePics);
        d.addProperty("premium", user.pro);
        d.addProperty("student", 0);
        d.addProperty("active", true);
        d.add("userCurrentStatus", progressList(user));
        return d;
    }

    /**
     * The reason string goes into the success body through Reply.success, with the login data
     * under "data".
     */
    private Reply loginReply(User user, String reason) {
        JsonObject o = Reply.success(reason);
        o.add("data", loginData(user));
        return Reply.ok(o);
    }

    /**
     * Checks run in this order: name and email shape, then password length (at least 8), then
     * duplicate email. Each refusal is HTTP 200 with UNSUCCESS.
     */
    private Reply signUp(Request r) {
        String name = r.str("name");
        String email = r.str("email");
        String password = r.str("password");
        if (name == null || name.isBlank() || email == null || !EMAIL.matcher(email).matches()) {
            return Reply.ok(Reply.fail("UNSUCCESS", "Please enter a valid name and email"));
        }
        if (password == null || password.length() < 8) {
            return Reply.ok(Reply.fail("UNSUCCESS", "Password must be at least 8 characters"));
        }
        if (state.userByEmail(email) != null) {
            return Reply.ok(Reply.fail("UNSUCCESS", "An account with this email already exists"));
        }
        // The name is stored trimmed, the email as sent.
        User user = state.addUser(name.trim(), email, password);
        return loginReply(user, "Account created");
    }

    /**
     * A user whose password is null has no password of their own (for example, one created through
     * newUser in socialLogin), so they are answered as not found, just like an unknown email.
     */
    private Reply login(Request r) {
        User user = state.userByEmail(r.str("email"));
        if (user == null || user.password == null) {
            return Reply.ok(Reply.fail("Not Found", "No account found with this email"));
        }
        if (!user.password.equals(r.str("password"))) {
            return Reply.ok(Reply.fail("UNSUCCESS", "Incorrect password"));
        }
        return loginReply(user, "Logged in");
    }

    /** Google / Facebook: the account is keyed by its token; the email (and name) in the token's claims are taken. */
    private Reply socialLogin(Request r) {
        // A token already on file returns that account unchanged. Otherwise an email is sought,
        // first in the token's claims and then anywhere in the raw token. An existing account with
        // that email is linked; failing that, a new one is made. Either way the account takes the
        // token and from as its signinMode.
        String from = r.str("from");
        String token = r.str("token");
        // Only "google" and "facebook" are accepted sources, and an empty token is refused with a
        // 400.
        if (token == null || token.isEmpty() || !("google".equals(from) || "facebook".equals(from))) {
            return bad("Sign-in could not be verified");
        }
        User user = state.userByToken(token);
        if (user == null) {
            JsonObject claims = tokenClaims(token);
            String email = claims != null && claims.has("email") ? claims.get("email").getAsString() : "";
            if (!EMAIL.matcher(email).matches()) {
                java.util.regex.Matcher m = EMAIL.matcher(token);
                // Falls back to the first address-shaped substring of the raw token, or "" when
                // there is none.
                email = m.find() ? m.group() : "";
            }
            // An empty email skips the lookup, so newUser is called with "".
            user = email.isEmpty() ? null : state.userByEmail(email);
            if (user == null) user = state.newUser(email, claims != null && claims.has("name") ? claims.get("name").getAsString() : "");
            user.token = token;
            user.signinMode = from;
        }
        return loginReply(user, "Logged in");
    }

    /** The claims of a Google id token ("header.claims.signature") or a Facebook token ("EAA.claims"), Base64url JSON. */
    private static JsonObject tokenClaims(String token) {
        // split with -1 keeps empty parts, and parts[1] is the claims segment. Java's Base64url
        // decoder does not require '=' padding.
        String[] parts = token.split("\\.", -1);
        if (parts.length < 2) return null;
        try {
            // Bad Base64, bad JSON or non-object JSON throws a RuntimeException and gives null
            // below. Empty decoded text makes fromJson return null.
            String json = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8);
            return new com.google.gson.Gson().fromJson(json, JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply updateDetails(Request r) {
        // The session is found by the token the account holds from login or social sign-in.
        User user = state.userByToken(r.str("token"));
        if (user == null) return Reply.ok(Reply.fail("UNSUCCESS", "Your session has expired, please sign in again"));
        String email = r.str("email");
        if (email == null || !EMAIL.matcher(email).matches()) return Reply.ok(Reply.fail("UNSUCCESS", "Please enter a valid email"));
        User other = state.userByEmail(email);
        // The user's own current email passes the duplicate check, so the details can be saved
        // without changing the email.
        if (other != null && other != user) return Reply.ok(Reply.fail("UNSUCCESS", "An account with this email already exists"));
        // The name is replaced by whatever was sent, null included. profilepics is changed only
        // when present.
        user.name = r.str("name");
        user.email = email;
        if (r.str("profilepics") != null) user.profilePics = r.str("profilepics");
        return loginReply(user, "Details updated");
    }

    /**
     * Accounts without a password (see login) cannot reset one.
     */
    private Reply recoverInitiate(Request r) {
        User user = state.userByEmail(r.str("email"));
        if (user == null || user.password == null) return Reply.ok(Reply.fail("UNSUCCESS", "No account found with this email"));
        // Zero-padded to six digits: 4821 becomes "004821". Clearing resetToken here voids any
        // token from an earlier, unfinished reset.
        user.resetCode = String.format("%06d", RANDOM.nextInt(1_000_000));
        user.resetToken = null;
        System.out.println("Stub server: password reset code for " + user.email + " is " + user.resetCode);
        JsonObject o = Reply.success("A code has been sent to your email");
        o.addProperty("userId", user.userId);
        return Reply.ok(o);
    }

    private Reply recoverCode(Request r) {
        // The account is found by userId, which recoverInitiate returns to the app.
        User user = state.user(r.str("userId"));
        if (user == null) return Reply.ok(Reply.fail("Not Found", "No account found"));
        if (user.resetCode == null || !user.resetCode.equals(r.str("code"))) return Reply.ok(Reply.fail("UNSUCCESS", "Invalid code"));
        // The code works once. A correct code is exchanged for a random UUID token that
        // recoverPassword requires.
        user.resetCode = null;
        user.resetToken = java.util.UUID.randomUUID().toString();
        JsonObject o = Reply.success("Code verified");
        o.addProperty("token", user.resetToken);
        return Reply.ok(o);
    }

    private Reply recoverPassword(Request r) {
        User user = state.user(r.str("userId"));
        // Requires the token from recoverCode. Without a prior code step resetToken is null and
        // this always fails.
        if (user == null || user.resetToken == null || !user.resetToken.equals(r.str("token"))) {
            return Reply.ok(Reply.fail("UNSUCCESS", "The reset link has expired, please start again"));
        }
        String password = r.str("password");
        if (password == null || password.length() < 8) return Reply.ok(Reply.fail("UNSUCCESS", "Password must be at least 8 characters"));
        user.password = password;
        // The token is cleared after a successful change, so it cannot be reused.
        user.resetToken = null;
        return Reply.ok(Reply.success("Your password has been updated"));
    }

    private Reply updateContact(Request r) {
        // Refusals from a missing account are 400s, while a bad number is a 200 with UNSUCCESS.
        User user = state.user(r.str("userId"));
        if (user == null) return bad("No account found");
        String phone = r.str("number");
        // the resend sends the number as shown ("+1 201-555-0123" less its spaces)
        if (phone != null) phone = phone.replaceAll("[\\s().-]", "");
        // After stripping spaces, brackets, dots and hyphens, "+1 (201) 555-0123" becomes
        // "+12015550123": an optional + and 11 digits, inside the 7 to 15 allowed.
        if (phone == null || !phone.matches("\\+?\\d{7,15}")) return Reply.ok(Reply.fail("UNSUCCESS", "Please enter a valid phone number"));
        user.phone = phone;
        // A new number is unverified again, and its fresh OTP replaces any earlier one.
        user.phoneVerified = false;
        // Zero-padded to four digits: 37 becomes "0037".
        user.otp = String.format("%04d", RANDOM.nextInt(10_000));
        System.out.println("Stub server: OTP for " + phone + " is " + user.otp);
        return Reply.ok(Reply.success("An OTP has been sent to " + phone));
    }

    private Reply verifyOtp(Request r) {
        User user = state.user(r.str("userId"));
        if (user == null) return bad("No account found");
        // The OTP works once; it is cleared on success, and a wrong one leaves it in place.
        if (user.otp == null || !user.otp.equals(r.str("otp"))) return Reply.ok(Reply.fail("UNSUCCESS", "Invalid OTP"));
        user.otp = null;
        user.phoneVerified = true;
        return Reply.ok(Reply.success("Your mobile number has been verified"));
    }

    // ---- progress

    private JsonArray progressList(User user) {
        // Rebuilt on every call from the stored items. quizStatus is put back from user.quizStatus
        // (0 when unknown) with score always 0, and coursePurchased is 1 or 0 from the purchased
        // list.
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : user.progress.entrySet()) {
            JsonObject item = entry.getValue().deepCopy();
            JsonObject quiz = new JsonObject();
            quiz.addProperty("status", user.quizStatus.getOrDefault(entry.getKey(), 0));
            quiz.addProperty("score", 0);
            item.add("quizStatus", quiz);
            item.addProperty("coursePurchased", user.purchasedCourses.contains(entry.getKey()) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /**
     * Each sent item replaces the whole stored item for its languageId; nothing is merged. Items
     * are applied in the order sent, so a repeated languageId keeps the last one.
     */
    private Reply syncProgress(Request r) {
        User user = state.user(r.str("userId"));
        if (user == null) return Reply.ok(Reply.fail("UNSUCCESS", "No account found"));
        JsonElement items = r.body.get("language");
        if (items == null || !items.isJsonArray()) return bad("No progress sent");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int languageId = item.get("languageId").getAsInt();
            JsonObject quiz = item.getAsJsonObject("quizStatus");
            // The quiz status is kept apart from the item so certificateStatus and quizPassed can
            // read it. It is removed from the stored copy and rebuilt by progressList.
            if (quiz != null && quiz.has("status")) user.quizStatus.put(languageId, quiz.get("status").getAsInt());
            JsonObject stored = item.deepCopy();
            stored.remove("quizStatus");
            user.progress.put(languageId, stored);
        }
        JsonObject time = new JsonObject();
        // Instant.toString of the time cut to milliseconds gives an ISO-8601 UTC string ending in
        // Z.
        time.addProperty("updated_time", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        JsonObject o = Reply.success("Progress saved");
        o.add("data", time);
        return Reply.ok(o);
    }

    /**
     * The user id comes from the path segment rather than a param.
     */
    private Reply userProgress(Request r) {
        User user = state.user(r.group(1));
        if (user == null) return Reply.ok(Reply.fail("UNSUCCESS", "No account found"));
        JsonObject o = success();
        o.add("userCurrentStatus", progressList(user));
        return Reply.ok(o);
    }

    // ---- certificates

    private static boolean completed(User user, int languageId) {
        // Only an integer courseCompleted of 1 counts; a missing field or any other value is not
        // complete.
        JsonObject item = user.progress.get(languageId);
        return item != null && item.has("courseCompleted") && item.get("courseCompleted").getAsInt() == 1;
    }

    /**
     * Status 2 means passed; an unknown language counts as 0.
     */
    private boolean quizPassed(User user, int languageId) {
        return user.quizStatus.getOrDefault(languageId, 0) == 2;
    }

    /**
     * Only the two links are sent; the stored name and date stay on the server.
     */
    private static JsonObject certificateData(JsonObject certificate) {
        JsonObject d = new JsonObject();
        d.add("certImgLink", certificate.get("certImgLink"));
        d.add("certPDFLink", certificate.get("certPDFLink"));
        return d;
    }

    /** The certificate state of a user's language, from stored progress and the quiz status sent. */
    private Reply certificateStatus(Request r) {
        // An unknown user gets the reason "other" in a fail body.
        User user = state.user(r.param("userId"));
        if (user == null) return Reply.ok(Reply.fail("UNSUCCESS", "other"));
        int languageId = Integer.parseInt(r.param("languageId"));
        // The quiz status sent is stored before the checks, so this same call can make quizPassed
        // true.
        user.quizStatus.put(languageId, Integer.parseInt(r.param("quizStatus")));
        JsonObject certificate = user.certificates.get(languageId);
        String reason;
        // The first matching case wins. An existing certificate beats every check. Only the
        // purchased-course case issues a certificate here, dated today in MM/dd/yyyy. A pro user
        // is told it is not created yet and gets it through createCertificate.
        if (certificate != null) {
            reason = "certificate_already_created";
        } else if (!completed(user, languageId)) {
            reason = "course_not_completed";
        } else if (!quizPassed(user, languageId)) {
            reason = "quiz_not_completed";
        } else if (user.purchasedCourses.contains(languageId)) {
            reason = "course_purchased";
            certificate = issue(user, languageId, user.name, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        } else if (user.pro) {
            reason = "certificate_not_created";
        } else {
            reason = "user_not_pro";
        }
        JsonObject o = Reply.success(reason);
        JsonArray list = new JsonArray();
        // data is an empty array unless a certificate exists or was issued just now.
        if (certificate != null) list.add(certificateData(certificate));
        o.add("data", list);
        return Reply.ok(o);
    }

    /**
     * The links keep the literal "{base}" prefix as stored. Their path has the userId-languageId
     * shape that the certificateFile route parses. Issuing again for the same language replaces
     * the earlier certificate.
     */
    private JsonObject issue(User user, int languageId, String name, String date) {
        String base = "{base}/files/certificates/" + user.userId + "-" + languageId;
        JsonObject certificate = new JsonObject();
        certificate.addProperty("name", name);
        certificate.addProperty("date", date);
        certificate.addProperty("certImgLink", base + ".png");
        certificate.addProperty("certPDFLink", base + ".pdf");
        user.certificates.put(languageId, certificate);
        return certificate;
    }

    private Reply createCertificate(Request r) {
        // Reads the nested "data" object of the body; userId, languageId and date must be present
        // in it.
        JsonObject d = r.body.getAsJsonObject("data");
        if (d == null) return bad("No certificate data");
        User user = state.user(d.get("userId").getAsString());
        if (user == null) return bad("No account found");
        int languageId = d.get("languageId").getAsInt();
        JsonObject certificate = user.certificates.get(languageId);
        // An existing certificate is returned as it is, ignoring any new name or date sent.
        if (certificate == null) {
            // Both completion and a passed quiz are required, and then either pro or a purchase of
            // this course.
            if (!completed(user, languageId) || !quizPassed(user, languageId)) return bad("course_not_completed");
            if (!user.pro && !user.purchasedCourses.contains(languageId)) return bad("user_not_pro");
            String name = d.has("name") ? d.get("name").getAsString() : user.name;
            certificate = issue(user, languageId, name, d.get("date").getAsString());
        }
        JsonObject o = Reply.success("certificate_created");
        o.add("certimagelink", certificate.get("certImgLink"));
        o.add("certpdflink", certificate.get("certPDFLink"));
        return Reply.ok(o);
    }

    /**
     * Gives "" for an unknown id, so previews and files still render.
     */
    private String languageName(int languageId) {
        JsonObject language = data.language(languageId);
        return language == null ? "" : language.get("name").getAsString();
    }

    /** A preview certificate image for the name, language and date sent. */
    private Reply sampleCertificate(Request r) {
        // Nothing is stored and no user is checked; any languageId renders, with an empty language
        // name when it is unknown.
        JsonObject d = r.body.getAsJsonObject("data");
        if (d == null) return bad("No certificate data");
        int languageId = d.get("languageId").getAsInt();
        String date = d.has("date") ? d.get("date").getAsString() : "";
        return Reply.bytes("image/png", Media.png(languageName(languageId), d.has("name") ? d.get("name").getAsString() : "", date));
    }

    private Reply certificateFile(Request r) {
        // Group 1 is the user id, group 2 the language id, and group 3 picks png or pdf.
        User user = state.user(r.group(1));
        int languageId = Integer.parseInt(r.group(2));
        JsonObject certificate = user == null ? null : user.certificates.get(languageId);
        if (certificate == null) return notFound("No certificate");
        // Both formats are drawn from the stored name and date, so a later account rename does not
        // change them.
        String name = certificate.get("name").getAsString();
        String date = certificate.get("date").getAsString();
        return r.group(3).equals("png")
                ? Reply.bytes("image/png", Media.png(languageName(languageId), name, date))
                : Reply.bytes("application/pdf", Media.pdf("Certificate of completion: " + languageName(languageId), name, date));
    }

    // ---- payments

    /** True when every purchase sent is for this app and a store confirmed its token for that sku. */
    private boolean verified(JsonObject body) {
        // A missing, non-array or empty paymentInfo is refused outright.
        JsonElement infos = body.get("paymentInfo");
        if (infos == null || !infos.isJsonArray() || infos.getAsJsonArray().size() == 0) return false;
        for (JsonElement e : infos.getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            String token = info.has("token") ? info.get("token").getAsString() : null;
            // Each entry must carry this app's package, a token that state.verifiedPurchases
            // knows, and the sku recorded for that token. One failing entry refuses the whole
            // request.
            if (!APP_PACKAGE.equals(info.has("packageName") ? info.get("packageName").getAsString() : null)
                    || token == null || !state.verifiedPurchases.containsKey(token)
                    || !state.verifiedPurchases.get(token).equals(info.has("sku") ? info.get("sku").getAsString() : null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A refused purchase is a 400 and nothing is stored.
     */
    private Reply payment(Request r, String kind) {
        if (!verified(r.body)) return bad("The purchase could not be verified");
        JsonObject record = r.body.deepCopy();
        record.addProperty("kind", kind);
        state.payments.add(record);
        User user = state.user(r.str("userId"));
        // An unknown or missing userId still stores the payment and succeeds, but nobody is made
        // pro.
        if (user != null) user.pro = true;
        return Reply.ok(Reply.success("Payment verified"));
    }

    /**
     * proStatus is the purchased flag and expiryTime a formatted end time or "".
     */
    private JsonObject coursePriceReply(boolean purchased, String expiryTime, String reason) {
        JsonObject d = new JsonObject();
        d.addProperty("proStatus", purchased);
        d.addProperty("expiryTime", expiryTime);
        JsonObject o = Reply.success(reason);
        o.add("individualCoursePriceResponseData", d);
        return o;
    }

    /** The end of a stored course purchase: its time plus its plan's validity (pro.json "planValidityDays"); "" without one. */
    private String expiryTime(JsonObject purchase) {
        // Only the first paymentInfo entry's sku is used. With planValidityDays 365, the expiry is
        // the stored time plus 365 days. An sku not listed adds 0 days, so the expiry equals the
        // purchase time.
        if (purchase == null) return "";
        String sku = purchase.getAsJsonArray("paymentInfo").get(0).getAsJsonObject().get("sku").getAsString();
        JsonElement days = data.pro.getAsJsonObject("planValidityDays").get(sku);
        Instant end = Instant.ofEpochMilli(purchase.get("time").getAsLong()).plus(days == null ? 0 : days.getAsLong(), ChronoUnit.DAYS);
        // Formatted in UTC with milliseconds and a literal Z.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(end);
    }

    private Reply coursePurchase(Request r) {
        // Unlike payment, the refusal uses the course reply shape with proStatus false.
        if (!verified(r.body)) return Reply.json(400, coursePriceReply(false, "", "The purchase could not be verified"));
        JsonObject record = r.body.deepCopy();
        record.addProperty("kind", "course");
        // The purchase time in epoch milliseconds, which expiryTime and coursePurchaseStatus read
        // back.
        record.addProperty("time", System.currentTimeMillis());
        state.payments.add(record);
        User user = state.user(r.str("userId"));
        // courseId must be in the body even when the user is unknown.
        int courseId = r.body.get("courseId").getAsInt();
        // A repeat purchase adds a new payment record but does not duplicate the course in the
        // user's list.
        if (user != null && !user.purchasedCourses.contains(courseId)) user.purchasedCourses.add(courseId);
        return Reply.ok(coursePriceReply(true, expiryTime(record), "Course activated"));
    }

    private Reply coursePurchaseStatus(Request r) {
        User user = state.user(r.param("userId"));
        int languageId = Integer.parseInt(r.param("languageId"));
        JsonObject last = null;
        // The loop keeps overwriting last, so the most recently stored matching purchase decides
        // the expiry.
        for (JsonObject p : state.payments) {
            if (user != null && p.get("kind").getAsString().equals("course") && user.userId.equals(p.get("userId").getAsString())
                    && p.get("courseId").getAsInt() == languageId) last = p;
        }
        // Ownership comes from the user's list, not from the records. When the course is owned but
        // no record matches, the expiry is "".
        boolean purchased = user != null && user.purchasedCourses.contains(languageId);
        return Reply.ok(coursePriceReply(purchased, purchased ? expiryTime(last) : "", "Course status"));
    }

    private Reply paymentFailure(Request r) {
        String email = r.str("email");
        // Only a valid email is required; the whole body is stored as sent.
        if (email == null || !EMAIL.matcher(email).matches()) return bad("Please enter a valid email");
        state.paymentFailures.add(r.body.deepCopy());
        return Reply.ok(Reply.success("We will get back to you soon"));
    }

    // ---- feedback

    private Reply feedback(Request r) {
        String message = r.str("message");
        // A missing or blank message gets a 400; otherwise the whole body is stored.
        if (message == null || message.isBlank()) return bad("Please write your feedback");
        state.feedback.add(r.body.deepCopy());
        return Reply.ok(Reply.success("Thank you for your feedback"));
    }

    private Reply needHelp(Request r) {
        String email = r.str("email");
        String phone = r.str("phone");
        // Either a non-blank email or a non-blank phone is enough.
        if ((email == null || email.isBlank()) && (phone == null || phone.isBlank())) return bad("Please give an email or a phone number");
        state.helpRequests.add(r.body.deepCopy());
        return Reply.ok(Reply.success("Our team will contact you soon"));
    }

    private Reply triggerNotification(Request r) {
        String type = r.str("type");
        // Only the types "week" and "hour" are accepted; the trigger is only recorded in state.
        if (!"week".equals(type) && !"hour".equals(type)) return bad("Unknown notification type");
        state.notificationTriggers.add(r.body.deepCopy());
        return Reply.ok(Reply.success("Notification scheduled"));
    }
}
