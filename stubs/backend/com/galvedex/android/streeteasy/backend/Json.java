// Stand-in for the app's backend (the GraphQL server the app talks to): JSON reading and writing.
package com.galvedex.android.streeteasy.backend;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;

/** Reads JSON into maps, lists, strings, booleans and numbers (whole numbers as Long) and writes such trees back. */
final class Json {
    private Json() {}

    static Object parse(String text) throws IOException {
        try (Buffer buffer = new Buffer()) {
            buffer.writeUtf8(text);
            return normalize(JsonReader.of(buffer).readJsonValue());
        }
    }

    /** Moshi reads every number as a Double and objects as its own map type: make whole numbers Long, maps LinkedHashMap. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> copy.put(k, normalize(v)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) copy.add(normalize(item));
            return copy;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9e15) return (long) d;
        }
        return value;
    }

    static String write(Object value) {
        try (Buffer buffer = new Buffer()) {
            JsonWriter writer = JsonWriter.of(buffer);
            writer.setSerializeNulls(true);
            write(writer, value);
            writer.flush();
            return buffer.readUtf8();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) value).entrySet()) {
                writer.name(String.valueOf(e.getKey()));
                write(writer, e.getValue());
            }
            writer.endObject();
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<Object>) value) write(writer, item);
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            writer.value(String.valueOf(value));
        }
    }
}
