/*
 * Stands in for the app's content server: device registration, the background and sticker feeds,
 * the sticker pack zips, the image files and the store page read by Check Update. Everything it
 * answers is built from the files under stubs/server/data. JDK only; listens on 127.0.0.1.
 *
 * Run alone from the project folder: java stubs/server/contentserver/ContentServer.java [port]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {

    /** The decoded form fields of each POST /register, in the order they came. */
    public final List<Map<String, String>> registrations =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final File data = new File("stubs/server/data");
    private final HttpServer server;

    private ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving; port 0 picks any free port. */
    public static ContentServer start(int port) {
        try {
            return new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Content server at " + s.base());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/register") && ex.getRequestMethod().equals("POST")) {
                register(ex);
            } else if (path.equals("/feed/backgrounds")) {
                send(ex, 200, "application/json", backgrounds().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/feed/stickers")) {
                send(ex, 200, "application/json", stickers().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/packs/") && path.endsWith(".zip")) {
                pack(ex, path.substring("/packs/".length(), path.length() - ".zip".length()));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (path.equals("/store/apps/details")) {
                store(ex);
            } else {
                notFound(ex);
            }
        } finally {
            ex.close();
        }
    }

    /** Records the device and answers the settings, or success false for an unknown app. */
    private void register(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        registrations.add(form);

        List<String> served = new ArrayList<>();
        for (String line : Files.readAllLines(new File(data, "applications.txt").toPath())) {
            if (!line.trim().isEmpty()) {
                served.add(line.trim());
            }
        }
        String reply;
        if (served.contains(form.get("applicationCode"))) {
            reply = new String(Files.readAllBytes(new File(data, "settings.json").toPath()),
                    StandardCharsets.UTF_8).replace("${base}", base());
        } else {
            reply = "{\"success\":false}";
        }
        send(ex, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** {"data":[{"name","img_data":[{"img_banner","img_thumb"}]}]}, one entry a category folder. */
    private String backgrounds() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        List<File> categories = list(new File(data, "backgrounds"), true);
        for (int i = 0; i < categories.size(); i++) {
            String name = categories.get(i).getName();
            json.append(i > 0 ? "," : "").append("{\"name\":").append(quote(name)).append(",\"img_data\":[");
            List<File> images = list(categories.get(i), false);
            for (int j = 0; j < images.size(); j++) {
                String url = quote(base() + "/files/backgrounds/" + name + "/" + images.get(j).getName());
                json.append(j > 0 ? "," : "").append("{\"img_banner\":").append(url)
                        .append(",\"img_thumb\":").append(url).append("}");
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    /** {"data":[{"zip_url","img_thumb","img_banner","name"}]}, one entry a pack folder. */
    private String stickers() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        List<File> packs = list(new File(data, "stickers"), true);
        for (int i = 0; i < packs.size(); i++) {
            String name = packs.get(i).getName();
            List<File> images = list(packs.get(i), false);
            String first = images.isEmpty() ? ""
                    : base() + "/files/stickers/" + name + "/" + images.get(0).getName();
            json.append(i > 0 ? "," : "")
                    .append("{\"zip_url\":").append(quote(base() + "/packs/" + name + ".zip"))
                    .append(",\"img_thumb\":").append(quote(first))
                    .append(",\"img_banner\":").append(quote(first))
                    .append(",\"name\":").append(quote(name)).append("}");
        }
        return json.append("]}").toString();
    }

    /** The pack's images zipped on the fly, each at the zip's top level. */
    private void pack(HttpExchange ex, String name) throws IOException {
        File folder = new File(data, "stickers/" + name);
        if (name.contains("/") || name.contains("..") || !folder.isDirectory()) {
            notFound(ex);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File image : list(folder, false)) {
                zip.putNextEntry(new ZipEntry(image.getName()));
                zip.write(Files.readAllBytes(image.toPath()));
                zip.closeEntry();
            }
        }
        send(ex, 200, "application/zip", bytes.toByteArray());
    }

    private void file(HttpExchange ex, String path) throws IOException {
        File file = new File(data, path);
        if (path.contains("..") || !file.isFile()) {
            notFound(ex);
            return;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".html") ? "text/html; charset=utf-8"
                : lower.endsWith(".json") ? "application/json"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** A store page whose itemprop="softwareVersion" element holds the latest version. */
    private void store(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        if (query == null || !query.startsWith("id=") || query.length() == 3) {
            notFound(ex);
            return;
        }
        String version = new String(Files.readAllBytes(new File(data, "store-version.txt").toPath()),
                StandardCharsets.UTF_8).trim();
        String id = query.substring(3).replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html>\n<html><head><title>" + id + "</title></head><body>\n"
                + "<h1>" + id + "</h1>\n"
                + "<div>Current Version <span itemprop=\"softwareVersion\">" + version + "</span></div>\n"
                + "</body></html>\n";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The sub-folders (or the files) of a folder, sorted by name. */
    private static List<File> list(File folder, boolean folders) {
        List<File> found = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File f : all) {
                if (folders ? f.isDirectory() : f.isFile()) {
                    found.add(f);
                }
            }
        }
        return found;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
