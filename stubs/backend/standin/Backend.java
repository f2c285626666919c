// Stand-in for the app's real backend, used by the tests and local runs: the HTTP server and the request crypto.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Serves POST /api/<method> with bodies {iv, data} encrypted as the app does, and GET /news/<name>.png. */
public class Backend extends Store {
    private static final String[] PASSPHRASES =
            {"YOUR_ENCRYPTION_KEY", "YOUR_SECRET_KEY", "YOUR_KEY_PASSPHRASE", "ENCRYPTION_KEY_PLACEHOLDER", "KushalMulti"};
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    /** Starts a seeded server on 127.0.0.1:port. */
    public static Backend start(int port) {
        Backend backend = new Backend();
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.baseUrl = "http://127.0.0.1:" + backend.server.getAddress().getPort();
        backend.reset();
        backend.server.createContext("/api/", backend::api);
        backend.server.createContext("/news/", Backend::banner);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** Reseeds the data and zeroes the request counter. */
    @Override
    public void reset() {
        super.reset();
        requests.set(0);
    }

    /** Number of /api requests since the last reset. */
    public int requestCount() {
        return requests.get();
    }

    private void api(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, Object> reply;
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), UTF_8)).getAsJsonObject();
            String iv = body.get("iv").getAsString();
            byte[] cipherText = Base64.getDecoder().decode(body.get("data").getAsString());
            String passphrase = null;
            JsonObject request = null;
            for (int i = 0; i < PASSPHRASES.length && request == null; i++) {
                passphrase = PASSPHRASES[i];
                request = decrypt(passphrase, iv, cipherText);
            }
            check(request != null, "Could not decrypt the request");
            Reply r = handle(exchange.getRequestURI().getPath().substring("/api/".length()), request);
            String replyIv = r.data == null ? "" : randomIv();
            String data = r.data == null ? "" : Base64.getEncoder().encodeToString(
                    aes(Cipher.ENCRYPT_MODE, passphrase, replyIv, GSON.toJson(r.data).getBytes(UTF_8)));
            reply = map("Status", "1", "Message", r.message, "Data", data, "Iv", replyIv);
        } catch (Refused e) {
            reply = map("Status", "0", "Message", e.getMessage(), "Data", "", "Iv", "");
        } catch (Exception e) {
            reply = map("Status", "0", "Message", "Bad request: " + e, "Data", "", "Iv", "");
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
    }

    /** The request under this passphrase, or null if it does not decrypt to a JSON object. */
    private static JsonObject decrypt(String passphrase, String iv, byte[] cipherText) {
        try {
            JsonElement e = JsonParser.parseString(new String(aes(Cipher.DECRYPT_MODE, passphrase, iv, cipherText), UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (GeneralSecurityException | JsonParseException e) {
            return null;
        }
    }

    /** AES/CBC/PKCS5Padding; the key is the first 16 hex chars of SHA-256(passphrase), as in the app's CryptLib. */
    private static byte[] aes(int mode, String passphrase, String iv, byte[] input) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(UTF_8))) hex.append(String.format("%02x", b));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hex.substring(0, 16).getBytes(UTF_8), "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher.doFinal(input);
    }

    private static String randomIv() {
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) iv.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        return iv.toString();
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    private static void banner(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/api/");
    }
}
