package com.ralvozo.koolive.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's server (https://&lt;host&gt;/api/v1/graphql): a small working GraphQL
 * server over HTTPS on localhost, with graphql-java doing the GraphQL work. Its state (merchants,
 * Facebook users, live campaigns with their media and activities) is seeded from a JSON data file
 * that its caller names; every operation reads or changes that state (see {@link ServerState}).
 * The {@code license} query stands for a licence server and always refuses.
 *
 * <p>Start: {@code KooLiveServer.start(dataFile, port)}; the HTTPS key comes from the keystore
 * named by the system properties {@code koolive.server.keystore} and
 * {@code koolive.server.keystore.password} (made during the build, see pom.xml).
 */
public final class KooLiveServer {
    public static final String PATH = "/api/v1/graphql";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpsServer https;
    private final GraphQL graphQL;
    private final ServerState state;

    private KooLiveServer(HttpsServer https, ServerState state) {
        this.https = https;
        this.state = state;
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(Schema.SDL), wiring(state));
        this.graphQL = GraphQL.newGraphQL(schema).build();
    }

    /** Seeds a new state from dataFile and serves it on https://localhost:port/api/v1/graphql. */
    public static KooLiveServer start(File dataFile, int port) throws Exception {
        ServerState state;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Object> data = GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            state = new ServerState(data);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        KooLiveServer server = new KooLiveServer(https, state);
        https.createContext(PATH, server::handle);
        https.createContext("/policy", KooLiveServer::policy);
        https.start();
        return server;
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        https.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("koolive.server.keystore");
        char[] password = System.getProperty("koolive.server.keystore.password", "").toCharArray();
        if (path == null) {
            throw new IllegalStateException("system property koolive.server.keystore is not set");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static RuntimeWiring wiring(ServerState state) {
        return Schema.wiring(state);
    }

    /** The terms of service and privacy policy, as a plain page. */
    private static void policy(HttpExchange exchange) throws IOException {
        byte[] page = ("<html><body><h1>Terms of Service and Privacy Policy</h1>"
                + "<p>KooLive keeps your account and live data to run your live sales.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> response;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            response = errorResponse(new ServerError(ServerError.BAD_REQUEST, "POST a GraphQL request"));
        } else {
            response = execute(exchange);
        }
        byte[] body = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> execute(HttpExchange exchange) throws IOException {
        Map<String, Object> request;
        try {
            request = GSON.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null || !(request.get("query") instanceof String)) {
            return errorResponse(new ServerError(ServerError.BAD_REQUEST, "the request carries no query"));
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = request.get("variables") instanceof Map
                ? (Map<String, Object>) request.get("variables") : new LinkedHashMap<>();
        RequestContext context = new RequestContext(state, exchange.getRequestHeaders().getFirst("Authorization"));
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables)
                .context(context)
                .build();
        ExecutionResult result = graphQL.execute(input);
        Map<String, Object> spec = result.toSpecification();
        return withCodes(spec);
    }

    /** Lifts each error's extensions.code to the error itself, where the app's client reads it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> withCodes(Map<String, Object> spec) {
        Object errors = spec.get("errors");
        if (errors instanceof List) {
            List<Object> coded = new ArrayList<>();
            for (Object error : (List<Object>) errors) {
                Map<String, Object> map = new LinkedHashMap<>((Map<String, Object>) error);
                Object extensions = map.get("extensions");
                Object code = extensions instanceof Map ? ((Map<String, Object>) extensions).get("code") : null;
                map.put("code", code instanceof Integer ? code : ServerError.BAD_REQUEST);
                coded.add(map);
            }
            spec = new LinkedHashMap<>(spec);
            spec.put("errors", coded);
        }
        return spec;
    }

    private static Map<String, Object> errorResponse(ServerError error) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("message", error.getMessage());
        map.put("code", error.code());
        List<Object> errors = new ArrayList<>();
        errors.add(map);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("errors", errors);
        response.put("data", null);
        return response;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
