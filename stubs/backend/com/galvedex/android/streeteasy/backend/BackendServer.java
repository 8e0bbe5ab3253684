// Stand-in for the app's backend (the GraphQL server the app talks to, and its upload storage): the HTTP server.
package com.galvedex.android.streeteasy.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.execution.NonNullableFieldWasNullError;
import graphql.language.Document;
import graphql.language.Field;
import graphql.language.FragmentDefinition;
import graphql.language.FragmentSpread;
import graphql.language.InlineFragment;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.parser.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.MultipartReader;
import okio.Buffer;
import okio.Okio;

/**
 * Serves the app's GraphQL operations (Apollo 2's JSON POST, and multipart POSTs with files) at /graphql from the
 * schema in src/main/graphql, and presigned uploads at /uploads/: PUT stores the bytes, GET serves them back.
 *
 * <p>Start from a test with {@link #start(int)} (port 0 picks a free port) and {@link #stop()}; from the command line
 * with {@link #main(String[])}.
 */
public final class BackendServer {
    /** Root fields that answer without a log-in token. */
    private static final Set<String> PUBLIC_FIELDS = Set.of("login", "route_login", "reset_password", "__typename", "__schema", "__type");
    static final String SCHEMA = "src/main/graphql/com/galvedex/android/streeteasy/graphql/schema.graphqls";
    static final String SEED = "stubs/backend/seed.json";

    private static BackendServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final GraphQL graphql;
    private final String url;

    private BackendServer(int port) throws IOException {
        Path project = projectDir();
        store = new Store(project.resolve(SEED));
        graphql = Resolvers.build(project.resolve(SCHEMA));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/graphql", this::handleGraphql);
        server.createContext("/uploads/", this::handleUpload);
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
    }

    /** Starts the backend on this port of the loopback interface (0: a free one) with fresh seed data; returns its URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        running = new BackendServer(port);
        return running.url;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The server URL to give the app (its GraphQL endpoint is this plus "/graphql"). */
    public static synchronized String url() {
        return running == null ? null : running.url;
    }

    /** An object of the running backend's data by collection and id, for a test that gives an account a state no seeded account has. */
    public static synchronized Map<String, Object> data(String collection, Object id) {
        return running == null ? null : running.store.get(collection, id);
    }

    /** Names of files whose presigned PUT the running backend's storage refuses (403), for a test of a failed upload. */
    public static synchronized Set<String> refusedUploads() {
        return running == null ? null : running.store.refusedUploads;
    }

    /** Runs until stopped (Ctrl-C) on the port given as the argument or -Dbackend.port (default 8080; 0 picks a free one). */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        String url = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("Backend stand-in serving " + url + "/graphql (server URL for the app: " + url + ")");
        System.out.println("Seeded log-ins: the users with a password in stubs/backend/seed.json. Stop with Ctrl-C.");
        new java.util.concurrent.CountDownLatch(1).await();
    }

    /** The project folder: -Dbackend.projectDir, else the working folder or the nearest parent holding the seed file. */
    static Path projectDir() {
        String configured = System.getProperty("backend.projectDir");
        if (configured != null) return Paths.get(configured).toAbsolutePath();
        Path dir = Paths.get("").toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            if (Files.exists(p.resolve(SEED))) return p;
        }
        return dir;
    }

    // --- /graphql

    private void handleGraphql(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST a GraphQL request here".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String baseUrl = host != null ? "http://" + host : url;
            Map<String, Map<String, Object>> files = new HashMap<>();
            Map<String, Object> body = readBody(exchange, baseUrl, files);
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> user = store.userForToken(token);
            Map<String, Object> answer = execute(body, new RequestContext(store, user, baseUrl, files), token == null || token.isBlank());
            log(body, user, answer);
            send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", "Bad request: " + e.getMessage());
            error.put("type", "request_failed");
            send(exchange, 400, "application/json", Json.write(Map.of("errors", List.of(error))).getBytes(StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> readBody(HttpExchange exchange, String baseUrl, Map<String, Map<String, Object>> files) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!contentType.toLowerCase().startsWith("multipart/")) {
            return (Map<String, Object>) Json.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }
        // multipart: either Apollo's upload form (operations, map, then the files) or a form of operationName, query,
        // variables and named file parts (the app's own upload of an exclusivity agreement)
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, String> fields = new HashMap<>();
        Map<String, Map<String, Object>> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = param(disposition, "name");
                String fileName = param(disposition, "filename");
                byte[] bytes = part.body().readByteArray();
                if (fileName == null) {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    String type = part.headers().get("Content-Type");
                    String key = store.newUploadKey(fileName);
                    store.putUpload(key, new Store.Upload(type == null ? "application/octet-stream" : type, bytes));
                    Map<String, Object> file = new LinkedHashMap<>();
                    file.put("file_name", fileName);
                    file.put("url", "/uploads/" + key);
                    file.put("content_type", type);
                    file.put("size", (long) bytes.length);
                    parts.put(name, file);
                }
            }
        }
        files.putAll(parts);
        Map<String, Object> body;
        if (fields.containsKey("operations")) {
            body = (Map<String, Object>) Json.parse(fields.get("operations"));
            Map<String, Object> map = fields.containsKey("map") ? (Map<String, Object>) Json.parse(fields.get("map")) : Map.of();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                for (Object path : (List<Object>) e.getValue()) setPath(body, String.valueOf(path), parts.get(e.getKey()));
            }
        } else {
            body = new HashMap<>();
            body.put("operationName", fields.get("operationName"));
            body.put("query", fields.get("query"));
            body.put("variables", fields.containsKey("variables") ? Json.parse(fields.get("variables")) : null);
        }
        return body;
    }

    private static String param(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    /** Puts a value at a dotted path such as "variables.input.files.0" (the multipart spec's map). */
    @SuppressWarnings("unchecked")
    private static void setPath(Object node, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length; i++) {
            boolean last = i == keys.length - 1;
            if (node instanceof Map) {
                if (last) ((Map<String, Object>) node).put(keys[i], value);
                else node = ((Map<String, Object>) node).get(keys[i]);
            } else if (node instanceof List) {
                int index = Integer.parseInt(keys[i]);
                if (last) ((List<Object>) node).set(index, value);
                else node = ((List<Object>) node).get(index);
            } else {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> execute(Map<String, Object> body, RequestContext ctx, boolean visitor) {
        String query = (String) body.get("query");
        String operationName = (String) body.get("operationName");
        Object variables = body.get("variables");
        if (query == null) return errorAnswer("No query in the request", "invalid_query");
        if (ctx.user == null && needsLogin(query, operationName, visitor)) {
            return errorAnswer("You are not logged in: log in again", "not_logged_in");
        }
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query)
                .operationName(operationName)
                .variables(variables instanceof Map ? (Map<String, Object>) variables : Map.of())
                .graphQLContext(Map.of(RequestContext.class, ctx))
                .build();
        ExecutionResult result;
        synchronized (store) {
            result = graphql.execute(input);
        }
        if (visitor && ctx.user == null) {
            // the schema's viewer is non-null: a visitor's viewer is absent, and so is the data, without an error
            List<GraphQLError> kept = result.getErrors().stream()
                    .filter(e -> !(e instanceof NonNullableFieldWasNullError && List.of("viewer").equals(e.getPath()))).toList();
            result = result.transform(r -> r.errors(kept));
        }
        Map<String, Object> answer = result.toSpecification();
        Object errors = answer.get("errors");
        if (errors instanceof List) {
            for (Object error : (List<Object>) errors) {
                Map<String, Object> e = (Map<String, Object>) error;
                if (e.get("type") == null) e.put("type", errorType(e));
            }
        }
        return answer;
    }

    /** The app reads an error's "type": GraphQL's own errors get one from their classification. */
    @SuppressWarnings("unchecked")
    private static String errorType(Map<String, Object> error) {
        Object extensions = error.get("extensions");
        Object classification = extensions instanceof Map ? ((Map<String, Object>) extensions).get("classification") : null;
        if ("ValidationError".equals(classification) || "InvalidSyntax".equals(classification)) return "invalid_query";
        return "request_failed";
    }

    private static Map<String, Object> errorAnswer(String message, String type) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        error.put("type", type);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", null);
        answer.put("errors", List.of(error));
        return answer;
    }

    /** True if the operation selects a root field other than the log-in ones. */
    /** A visitor (no token) may query, and is answered as not logged in (no viewer); a token the store doesn't hold may not. */
    private static boolean needsLogin(String query, String operationName, boolean visitor) {
        Document document;
        try {
            document = Parser.parse(query);
        } catch (Exception e) {
            return false; // graphql-java reports the syntax error
        }
        Map<String, FragmentDefinition> fragments = new HashMap<>();
        OperationDefinition operation = null;
        for (Object definition : document.getDefinitions()) {
            if (definition instanceof FragmentDefinition) {
                fragments.put(((FragmentDefinition) definition).getName(), (FragmentDefinition) definition);
            } else if (definition instanceof OperationDefinition) {
                OperationDefinition op = (OperationDefinition) definition;
                if (operation == null || (operationName != null && operationName.equals(op.getName()))) operation = op;
            }
        }
        if (operation == null || (visitor && operation.getOperation() == OperationDefinition.Operation.QUERY)) return false;
        List<String> names = new ArrayList<>();
        rootFields(operation.getSelectionSet(), fragments, names);
        for (String name : names) {
            if (!PUBLIC_FIELDS.contains(name)) return true;
        }
        return false;
    }

    private static void rootFields(SelectionSet set, Map<String, FragmentDefinition> fragments, List<String> names) {
        if (set == null) return;
        for (Selection<?> selection : set.getSelections()) {
            if (selection instanceof Field) names.add(((Field) selection).getName());
            else if (selection instanceof InlineFragment) rootFields(((InlineFragment) selection).getSelectionSet(), fragments, names);
            else if (selection instanceof FragmentSpread) {
                FragmentDefinition f = fragments.get(((FragmentSpread) selection).getName());
                if (f != null) rootFields(f.getSelectionSet(), fragments, names);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void log(Map<String, Object> body, Map<String, Object> user, Map<String, Object> answer) {
        Object errors = answer.get("errors");
        StringBuilder line = new StringBuilder("[backend] ").append(body.get("operationName"))
                .append(user == null ? " (no log-in)" : " (" + user.get("email") + ")");
        if (errors instanceof List) {
            for (Object e : (List<Object>) errors) {
                line.append(" error ").append(((Map<String, Object>) e).get("type")).append(": ").append(((Map<String, Object>) e).get("message"));
            }
        }
        System.out.println(line);
    }

    // --- /uploads/<key>: the presigned PUT stores the bytes, GET serves them

    private void handleUpload(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/uploads/".length());
        switch (exchange.getRequestMethod()) {
            case "PUT": {
                if (!store.isPresigned(key)) {
                    send(exchange, 403, "text/plain", "This upload URL was not presigned".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (store.refusedUploads.contains(key.substring(key.indexOf('/') + 1))) {
                    send(exchange, 403, "text/plain", "Access denied".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                store.putUpload(key, new Store.Upload(type == null ? "application/octet-stream" : type, readAll(exchange.getRequestBody())));
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                Store.Upload upload = store.getUpload(key);
                if (upload == null) send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, upload.contentType, upload.bytes);
                return;
            }
            default:
                send(exchange, 405, "text/plain", new byte[0]);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (Buffer buffer = new Buffer()) {
            buffer.readFrom(in);
            return buffer.readByteArray();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
