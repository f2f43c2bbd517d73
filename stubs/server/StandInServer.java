// Stand-in for the app's two remote servers (the config file host and the ads server): one small
// HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, a free port). GET /config serves the config
// text encoded as the app decodes it (a JSON array holding 2203 - c for each UTF-8 byte c),
// GET /ads.json the ads text as it is, GET /logo.png a small solid image. "{base}" in either text is
// replaced by the server's own address, so icons and links in the samples point here.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class StandInServer {
    public final String configText;
    public final String adsText;
    private HttpServer server;
    private String base;

    public StandInServer(String configJsonText, String adsJsonText) {
        this.configText = configJsonText;
        this.adsText = adsJsonText;
    }

    /** Starts serving; returns the base address, e.g. http://127.0.0.1:PORT/. */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/config", ex -> send(ex, configText == null ? null : encode(withBase(configText)), "application/json"));
        server.createContext("/ads.json", ex -> send(ex, adsText == null ? null : utf8(withBase(adsText)), "application/json"));
        server.createContext("/logo.png", ex -> send(ex, logo(), "image/png"));
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private String withBase(String text) {
        return text.replace("{base}", base);
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    // The JSON array of 2203 - c for each byte c of the UTF-8 text
    static byte[] encode(String text) {
        StringBuilder out = new StringBuilder("[");
        for (byte c : utf8(text)) {
            out.append(out.length() > 1 ? "," : "").append(2203 - (c & 0xff));
        }
        return utf8(out.append(']').toString());
    }

    // A 64 x 64 image of one colour
    private static byte[] logo() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x1E88E5);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // Sends the body, or 404 when there is none
    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null || !exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
