// Part of the backend stand-in (see StubServer): the fixed data it answers from, read from the JSON
// files of stubs/server/data (on the class path as server/data, else from that folder).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ServerData {

    /** languages.json: "languages" (the catalogue), "categories" (name → ids), "popular", "top". */
    public final JsonObject catalogue = load("languages.json");
    /** courses.json: per language id, "courses", "quiz" and "intro" (uriKey of the intro subtopic). */
    public final JsonObject courses = load("courses.json");
    public final JsonObject descriptions = load("descriptions.json");
    public final JsonArray programs = load("programs.json").getAsJsonArray("programs");
    /** reference.json: per zip name, "index" (index.json) and "files" (name → HTML). */
    public final JsonObject reference = load("reference.json");
    /** pro.json: "extraProData" (+ per-country changes), "lifetime", "specialDiscount", "planValidityDays" (sku → days a bought course lasts). */
    public final JsonObject pro = load("pro.json");

    static JsonObject load(String name) {
        try (InputStream in = ServerData.class.getResourceAsStream("/server/data/" + name)) {
            byte[] bytes = in != null ? StubServer.readAll(in) : Files.readAllBytes(Path.of("stubs/server/data", name));
            return StubServer.GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonObject language(int id) {
        for (JsonElement e : catalogue.getAsJsonArray("languages")) {
            if (e.getAsJsonObject().get("languageId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonArray languages(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject language = language(id.getAsInt());
            if (language != null) out.add(language);
        }
        return out;
    }

    /** The stored content of a language: {"courses": [...], "quiz": {...}}, or null. */
    public JsonObject content(int languageId) {
        return courses.getAsJsonObject(String.valueOf(languageId));
    }

    public List<JsonObject> courseList(int languageId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject content = content(languageId);
        if (content != null) {
            for (JsonElement e : content.getAsJsonArray("courses")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject findSubtopic(int languageId, String uriKey) {
        for (JsonObject course : courseList(languageId)) {
            for (JsonElement s : course.getAsJsonArray("modelSubtopics")) {
                if (uriKey.equals(s.getAsJsonObject().get("uriKey").getAsString())) return s.getAsJsonObject();
            }
        }
        return null;
    }
}
