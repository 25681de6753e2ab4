// Stand-in for the Pixabay API: an HTTP server on 127.0.0.1 serving /api/ from a catalogue of 12 generated JPEG images.
package pixabay;

import com.sun.net.httpserver.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.List;

import javax.imageio.ImageIO;

public final class PixabayServer {

    public final HttpServer server;

    public PixabayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    // Every fourth is not for all ages; popular: most likes (id * 7 % 13), latest: highest id
    private void api(HttpExchange exchange) throws IOException {
        String query = "&" + exchange.getRequestURI().getRawQuery() + "&", images = apiUrl().replace("api/", "images/");
        List<Integer> ids = new ArrayList<>();
        // Any query without q=abstract gets no hits, and no API key is checked, unlike the Pixabay
        // API.
        for (int id = 1; id <= 12 && query.contains("&q=abstract&"); id++) {
            if (!(query.contains("&safesearch=true&") && id % 4 == 0)) {
                ids.add(id);
            }
        }
        ids.sort(query.contains("&order=latest&") ? Comparator.reverseOrder() : Comparator.comparing(id -> -(id * 7 % 13)));
        List<String> hits = new ArrayList<>();
        for (int id : ids) {
            // Each hit has only largeImageURL, pageURL and user, and the reply has no total or
            // totalHits, unlike the Pixabay API.
            hits.add("{\"largeImageURL\":\"" + images + id + "_1280.jpg\",\"pageURL\":\"" + images + "page" + id + "\",\"user\":\"artist" + id + "\"}");
        }
        send(exchange, ("{\"hits\":[" + String.join(",", hits) + "]}").getBytes());
    }

    // /images/<id>_<width>.jpg, half that width
    private void image(HttpExchange exchange) throws IOException {
        String[] name = exchange.getRequestURI().getPath().replaceAll(".*/|\\.jpg$", "").split("_");
        int id = Integer.parseInt(name[0]), width = Integer.parseInt(name[1]) / 2;
        BufferedImage img = new BufferedImage(width, width * 5 / 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(id / 12f, 0.6f, 0.5f));
        g.fillRect(0, 0, width, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        send(exchange, out.toByteArray());
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
