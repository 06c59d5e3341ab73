/*
 * Stand-in for the app's activation server (https://app.activation.example), which can't be had here.
 * It is a licence server, so it always refuses: it never answers "activo".
 *
 * Run: java stubs/activation-server/ActivationServer.java <work dir> [devices file]
 * At start it makes in <work dir> a self-signed certificate for app.activation.example (keytool), the trust
 * store trust.jks (password changeit) and a hosts file for the app's JVM, then serves HTTPS on 127.0.0.1:443:
 * - POST /checkactivation.php {android_id, package_name}: the device's entry in the devices file
 *   (default: devices.tsv beside this file), or status "false" for any other device.
 * - POST /activation.php {code, android_id, package_name}: appends "android_id code" to <work dir>/codes.txt,
 *   answers that it was received, and activates nothing.
 * It prints each request it gets: path and body.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ActivationServer {
    static final String HOST = "app.activation.example";
    static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        Path dir = Files.createDirectories(Path.of(args[0]).toAbsolutePath());
        Path codes = dir.resolve("codes.txt");
        Map<String, String[]> devices = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/activation-server/devices.tsv"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] columns = line.split("\t", -1);
                devices.put(columns[0], columns);
            }
        }

        Path keyStore = dir.resolve("server.p12");
        Path certificate = dir.resolve("server.crt");
        Path trustStore = dir.resolve("trust.jks");
        for (Path old : new Path[] {keyStore, certificate, trustStore, codes}) {
            Files.deleteIfExists(old);
        }
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-keystore", keyStore.toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "stub", "-keystore", keyStore.toString(), "-storepass", PASSWORD,
                "-rfc", "-file", certificate.toString());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", certificate.toString(),
                "-keystore", trustStore.toString(), "-storetype", "JKS", "-storepass", PASSWORD);
        Files.writeString(dir.resolve("hosts"), "127.0.0.1 " + HOST + "\n127.0.0.1 localhost\n");

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(path + " " + body);
            String androidId = field(body, "android_id");
            if (path.equals("/checkactivation.php")) {
                String[] device = devices.getOrDefault(androidId, new String[] {androidId, "false", "", "", ""});
                answer(exchange, 200, "{\"check_activation\":[{\"status\":\"" + device[1] + "\",\"user\":\"" + device[2]
                        + "\",\"idu_dispositivo\":\"" + device[3] + "\",\"date\":\"" + device[4] + "\"}]}");
            } else if (path.equals("/activation.php")) {
                String code = field(body, "code");
                Files.writeString(codes, androidId + " " + code + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                answer(exchange, 200, "{\"status\":\"received\",\"code\":\"" + code + "\"}");
            } else {
                answer(exchange, 404, "{}");
            }
        });
        server.start();
        System.out.println("activation stand-in: https://" + HOST + " on 127.0.0.1:443, files in " + dir);
    }

    static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }

    static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
