// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: ObjectParser reads one element of a stored report; a/b/d/e/f read one JSON value each (objects as maps, arrays as lists).
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsReportJsonTransform {
    private CrashlyticsReportJsonTransform() {
    }

    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    public static Object a(JsonReader reader) {
        return read(reader);
    }

    public static Object b(JsonReader reader) {
        return read(reader);
    }

    public static Object d(JsonReader reader) {
        return read(reader);
    }

    public static Object e(JsonReader reader) {
        return read(reader);
    }

    public static Object f(JsonReader reader) {
        return read(reader);
    }

    private static Object read(JsonReader reader) {
        try {
            return readValue(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Objects come back as insertion-ordered maps and numbers as strings from nextString, not as
     * the typed report model Crashlytics builds.
     */
    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
