package app.adconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The config servers' replacement in tests: HTTPS on 127.0.0.1:443 with a certificate for every
 * name in the test hosts file (surefire gives it to the JVM as jdk.net.hosts.file, pointing those
 * names at 127.0.0.1), trusted through javax.net.ssl.trustStore.
 */
public final class LocalConfigServer {
    private static HandshakeCertificates serverCertificates;

    private LocalConfigServer() {
    }

    public static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(certificates().sslSocketFactory(), false);
        // HTTP/1.1 keeps the Host header, which tells the host name the client asked for.
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return server;
    }

    private static synchronized HandshakeCertificates certificates() throws Exception {
        if (serverCertificates == null) {
            HeldCertificate.Builder builder = new HeldCertificate.Builder();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file")))) {
                builder.addSubjectAlternativeName(line.trim().split("\\s+")[1]);
            }
            HeldCertificate certificate = builder.build();

            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("local-config-server", certificate.certificate());
            File file = new File("target/local-config-server.p12");
            try (OutputStream out = new FileOutputStream(file)) {
                trustStore.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        }
        return serverCertificates;
    }
}
