// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in for the app's servers, in the test JVM: a plain JDK HttpServer (port 80) and
 * HttpsServer (port 443) on every loopback address of the hosts file. {@link StandInRoutes}
 * answers by host and path. The host is the one whose address the client connected to (each
 * example host has its own 127.0.10.x), so a wrong Host header cannot misroute a request; the
 * Host header is recorded too.
 *
 * <p>JVM settings (surefire argLine in the pom) make the app's fixed URLs land here:
 * <ul>
 *   <li>{@code -Djdk.net.hosts.file=stubs/server/hosts}: Java resolves host names
 *       only from that file;</li>
 *   <li>{@code -Djavax.net.ssl.trustStore=target/standin/standin.p12} (+ password and type): the
 *       JVM's default trust store. This server creates that PKCS12 file on first start with
 *       {@code keytool -genkeypair} (self-signed, SAN = every host of the hosts file) and serves
 *       its key. Clients trust the certificate because the JDK's PKIX trust manager takes the
 *       certificate of a key entry as a trust anchor (Conscrypt's trust manager, the default
 *       under Robolectric, copies its anchors from that one).</li>
 * </ul>
 */
public final class StandInServer implements AutoCloseable {

    public static final String HOSTS_FILE_PROPERTY = "jdk.net.hosts.file";
    public static final String TRUST_STORE_PROPERTY = "javax.net.ssl.trustStore";
    public static final String TRUST_STORE_PASSWORD_PROPERTY = "javax.net.ssl.trustStorePassword";

    /** One request as the server saw it. */
    public static final class Recorded {
        public final String scheme;
        public final String method;
        /** The host the client connected to (from the local address), else the Host header. */
        public final String host;
        /** The Host header as sent. */
        public final String hostHeader;
        public final String path;
        public final String query;
        public final String body;
        public final int status;

        Recorded(String scheme, String method, String host, String hostHeader, String path, String query,
                 String body, int status) {
            this.scheme = scheme;
            this.method = method;
            this.host = host;
            this.hostHeader = hostHeader;
            this.path = path;
            this.query = query;
            this.body = body;
            this.status = status;
        }

        public String url() {
            return scheme + "://" + host + path + (query == null ? "" : "?" + query);
        }

        /** The client connected to one host's address but named another one in its Host header. */
        public boolean hostHeaderMismatch() {
            return !host.equals(hostHeader);
        }

        @Override
        public String toString() {
            return method + " " + url() + (body.isEmpty() ? "" : " body=" + body) + " -> " + status
                    + (hostHeaderMismatch() ? "  [Host header was " + hostHeader + "]" : "");
        }
    }

    /** What a route answers. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public static Reply status(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<InetAddress, List<String>> hostsByAddress;
    private final ExecutorService executor;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong lastActivityNanos = new AtomicLong(System.nanoTime());
    private volatile boolean log;

    private StandInServer(int httpPort, int httpsPort) throws IOException {
        hostsByAddress = hostsByAddress();
        List<String> names = new ArrayList<>();
        hostsByAddress.values().forEach(names::addAll);
        Path keyStore = keyStorePath();
        char[] password = System.getProperty(TRUST_STORE_PASSWORD_PROPERTY, "changeit").toCharArray();
        ensureKeyStore(keyStore, password, names);
        SSLContext tls = serverSslContext(keyStore, password);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        try {
            // one HTTP and one HTTPS listener on every address of the hosts file
            for (InetAddress address : hostsByAddress.keySet()) {
                HttpServer http = HttpServer.create(new InetSocketAddress(address, httpPort), 50);
                http.createContext("/", ex -> handle("http", ex));
                servers.add(http);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", ex -> handle("https", ex));
                servers.add(https);
            }
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
        Store.reset();
        for (HttpServer server : servers) {
            server.setExecutor(executor);
            server.start();
        }
    }

    /**
     * Starts listening on port 80 and 443 of every address in the hosts file (ports below 1024:
     * root, or CAP_NET_BIND_SERVICE).
     */
    public static StandInServer start() throws IOException {
        return new StandInServer(Integer.getInteger("standin.httpPort", 80), Integer.getInteger("standin.httpsPort", 443));
    }

    /** Print every request to System.out (the 'start' run does). */
    public StandInServer logRequests(boolean on) {
        this.log = on;
        return this;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests answered so far whose URL contains {@code part}. */
    public List<Recorded> requestsTo(String part) {
        return requests().stream().filter(r -> r.url().contains(part)).collect(Collectors.toList());
    }

    public int inFlight() {
        return inFlight.get();
    }

    /** Milliseconds since the last request started or finished. */
    public long quietMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - lastActivityNanos.get());
    }

    /** Requests whose Host header named another host than the one whose address was used. */
    public List<Recorded> hostHeaderMismatches() {
        return requests().stream().filter(Recorded::hostHeaderMismatch).collect(Collectors.toList());
    }

    @Override
    public void close() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        executor.shutdownNow();
    }

    private void handle(String scheme, HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        lastActivityNanos.set(System.nanoTime());
        try {
            String header = ex.getRequestHeaders().getFirst("Host");
            header = header == null ? "" : header.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            // Which host did the client resolve and connect to? With one address per host in the
            // hosts file, the local address says it, whatever the Host header claims.
            List<String> atAddress = hostsByAddress.getOrDefault(ex.getLocalAddress().getAddress(), List.of());
            String host = atAddress.size() == 1 && !atAddress.contains(header) ? atAddress.get(0) : header;
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = readAll(in);
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            Reply reply;
            try {
                reply = StandInRoutes.answer(new StandInRoutes.Req(scheme, ex.getRequestMethod(), host, path, query, headers, raw));
            } catch (RuntimeException e) {
                reply = Reply.status(500, "{\"error\":\"" + e + "\"}");
            }
            if (reply == null) {
                reply = Reply.status(404, "{\"error\":\"no stand-in route\",\"url\":\"" + scheme + "://" + host + path + "\"}");
            }
            Recorded r = new Recorded(scheme, ex.getRequestMethod(), host, header, path, query, body, reply.status);
            requests.add(r);
            if (log) {
                System.out.println("[stand-in] " + r);
            }
            if (r.hostHeaderMismatch()) {
                System.out.println("[stand-in] WARNING: a request to " + host + " (" + ex.getLocalAddress().getAddress()
                        .getHostAddress() + ") said 'Host: " + header + "'; answered as " + host + ". Known cause:"
                        + " android-async-http 1.4.8 shares one HttpContext between concurrent requests (its issue #918).");
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
            lastActivityNanos.set(System.nanoTime());
            inFlight.decrementAndGet();
        }
    }

    // ---------------------------------------------------------------- settings and key store

    /** The hosts file as address -> host names ("localhost" left out). */
    static Map<InetAddress, List<String>> hostsByAddress() throws IOException {
        String file = System.getProperty(HOSTS_FILE_PROPERTY);
        if (file == null) {
            throw new IllegalStateException("-D" + HOSTS_FILE_PROPERTY + " is not set: run through Maven"
                    + " (surefire's argLine in pom.xml sets it), or add it to the java command line");
        }
        Map<InetAddress, List<String>> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String l = line.replaceFirst("#.*", "").trim();
            if (l.isEmpty()) continue;
            String[] f = l.split("\\s+");
            InetAddress address = InetAddress.getByName(f[0]);   // a literal: no lookup
            for (int i = 1; i < f.length; i++) {
                String name = f[i].toLowerCase(Locale.ROOT);
                if (!name.equals("localhost")) {
                    map.computeIfAbsent(address, a -> new ArrayList<>()).add(name);
                }
            }
        }
        if (map.isEmpty()) {
            throw new IllegalStateException("no host names in " + file);
        }
        return map;
    }

    static Path keyStorePath() {
        String file = System.getProperty(TRUST_STORE_PROPERTY);
        if (file == null) {
            throw new IllegalStateException("-D" + TRUST_STORE_PROPERTY + " is not set: run through Maven"
                    + " (surefire's argLine in pom.xml sets it), or add it to the java command line");
        }
        return Paths.get(file);
    }

    /**
     * Creates the PKCS12 key store (RSA 2048, self-signed, 10 years, SAN = the host names) with
     * the JDK's keytool, unless it already exists for the same names. No network is needed.
     */
    static synchronized void ensureKeyStore(Path keyStore, char[] password, List<String> hosts) throws IOException {
        String san = hosts.stream().map(h -> "dns:" + h).collect(Collectors.joining(","));
        Path stamp = keyStore.resolveSibling(keyStore.getFileName() + ".san");
        if (Files.isRegularFile(keyStore) && Files.isRegularFile(stamp)
                && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(san)) {
            return;
        }
        Files.createDirectories(keyStore.toAbsolutePath().getParent());
        Path tmp = keyStore.resolveSibling(keyStore.getFileName() + ".tmp" + ProcessHandle.current().pid());
        Files.deleteIfExists(tmp);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        List<String> cmd = List.of(keytool, "-genkeypair", "-noprompt",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server, O=tests",
                "-ext", "SAN=" + san, "-ext", "EKU=serverAuth",
                "-storetype", "PKCS12", "-keystore", tmp.toString(),
                "-storepass", new String(password), "-keypass", new String(password));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("keytool failed: " + String.join(" ", cmd) + "\n" + out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Files.move(tmp, keyStore, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.write(stamp, san.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Server side TLS. Under Robolectric's default ConscryptMode.ON, Conscrypt is security
     * provider #1, and then the JDK's own TLS (SunJSSE) cannot start at all in this JVM:
     * sun.security.ssl.NamedGroup's static initializer asks the first "EC" AlgorithmParameters
     * provider (Conscrypt) for binary curves and fails with "InvalidParameterException: unhandled
     * field class java.security.spec.ECFieldF2m" (ExceptionInInitializerError). So the server uses
     * Conscrypt's SSLEngine whenever Conscrypt is installed, and SunJSSE otherwise.
     */
    private static SSLContext serverSslContext(Path keyStore, char[] password) throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = Files.newInputStream(keyStore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, password);
            String provider = Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE";
            SSLContext ctx = SSLContext.getInstance("TLS", provider);
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + keyStore, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
