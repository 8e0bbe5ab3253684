// Stand-in for the app's backend (the GraphQL server the app talks to): its data, held in memory.
package com.galvedex.android.streeteasy.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * The backend's data: the tree of the seed file (top-level collections of objects with an "id"), changed by mutations.
 * A string "@<id>" anywhere in the tree refers to the object of that id in a collection; a string "/uploads/..." in
 * a url field is a file held by the uploads map and served by the same server.
 */
final class Store {
    /** A stored file (presigned PUT, multipart upload or seed). */
    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Map<String, Object> root;
    private final Map<String, Map<String, Object>> byId = new HashMap<>();
    private final Map<String, String> collectionOf = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final java.util.Set<String> presigned = new java.util.HashSet<>();
    final java.util.Set<String> refusedUploads = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    @SuppressWarnings("unchecked")
    Store(Path seedFile) throws IOException {
        root = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        Object files = root.remove("uploads");
        if (files instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) files).entrySet()) {
                Map<String, Object> f = (Map<String, Object>) e.getValue();
                uploads.put(e.getKey(), new Upload((String) f.get("content_type"), Base64.getDecoder().decode((String) f.get("base64"))));
            }
        }
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (!(e.getValue() instanceof List)) continue;
            for (Object item : (List<Object>) e.getValue()) {
                if (item instanceof Map && ((Map<String, Object>) item).get("id") != null) index(e.getKey(), (Map<String, Object>) item);
            }
        }
        lastId = maxId(root);
    }

    private void index(String collection, Map<String, Object> item) {
        String id = String.valueOf(item.get("id"));
        if (byId.put(id, item) != null) throw new IllegalStateException("seed: id " + id + " is used twice");
        collectionOf.put(id, collection);
    }

    @SuppressWarnings("unchecked")
    private static long maxId(Object node) {
        long max = 0;
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                if (e.getKey().equals("id") && e.getValue() != null && String.valueOf(e.getValue()).matches("\\d{1,15}")) {
                    max = Math.max(max, Long.parseLong(String.valueOf(e.getValue())));
                }
                max = Math.max(max, maxId(e.getValue()));
            }
        } else if (node instanceof List) {
            for (Object item : (List<Object>) node) max = Math.max(max, maxId(item));
        }
        return max;
    }

    /** A new id, numeric like the seed's (the app parses listing and provider ids as numbers). */
    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String collection) {
        Object value = root.get(collection);
        if (value == null) {
            value = new ArrayList<>();
            root.put(collection, value);
        }
        return (List<Map<String, Object>>) value;
    }

    Map<String, Object> get(String id) {
        return id == null ? null : byId.get(id);
    }

    /** The object of that id if it belongs to the collection, else null. */
    Map<String, Object> get(String collection, Object id) {
        if (id == null) return null;
        String key = String.valueOf(id);
        return collection.equals(collectionOf.get(key)) ? byId.get(key) : null;
    }

    Map<String, Object> add(String collection, Map<String, Object> item) {
        if (item.get("id") == null) item.put("id", newId());
        list(collection).add(item);
        index(collection, item);
        return item;
    }

    void remove(String id) {
        String collection = collectionOf.remove(id);
        Map<String, Object> item = byId.remove(id);
        if (collection != null) list(collection).remove(item);
    }

    /** Follows "@id" references (also inside lists) to the stored objects. */
    @SuppressWarnings("unchecked")
    Object resolve(Object value) {
        if (value instanceof String && ((String) value).startsWith("@")) return byId.get(((String) value).substring(1));
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                Object r = resolve(item);
                if (r != null) out.add(r);
            }
            return out;
        }
        return value;
    }

    static String ref(Map<String, Object> item) {
        return "@" + item.get("id");
    }

    static String idOfRef(Object ref) {
        String s = String.valueOf(ref);
        return s.startsWith("@") ? s.substring(1) : s;
    }

    // --- log-in tokens

    synchronized String issueToken(String userId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, userId);
        return token;
    }

    synchronized Map<String, Object> userForToken(String token) {
        return token == null ? null : get("users", tokens.get(token.trim()));
    }

    // --- uploaded files

    synchronized String newUploadKey(String fileName) {
        byte[] bytes = new byte[9];
        random.nextBytes(bytes);
        String safe = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return HexFormat.of().formatHex(bytes) + "/" + safe;
    }

    /** Allows one PUT of a file at this key (the presign mutation hands out its URL). */
    synchronized void presign(String key) {
        presigned.add(key);
    }

    synchronized boolean isPresigned(String key) {
        return presigned.contains(key);
    }

    synchronized void putUpload(String key, Upload upload) {
        uploads.put(key, upload);
    }

    synchronized Upload getUpload(String key) {
        return uploads.get(key);
    }
}
