// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.peltetra.standin.StandInServer.Reply;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The answers of the stand-in server: picks the area by host and path. Each area computes its
 * answer from the request and {@link Store}; a null answer becomes a 404.
 */
public final class StandInRoutes {
    private StandInRoutes() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: its parameters come from the query and from the form or multipart body. */
    public static final class Req {
        final String scheme;
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final Map<String, String> headers;
        /** Multipart file parts: field name -> {file name, bytes}. */
        final Map<String, Object[]> files = new LinkedHashMap<>();

        Req(String scheme, String method, String host, String path, String query, Map<String, String> headers, byte[] raw) {
            this.scheme = scheme;
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = form(query);
            this.headers = headers;
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) {
                this.form = new LinkedHashMap<>();
                multipart(type, raw);
            } else {
                this.form = form(new String(raw, StandardCharsets.UTF_8));
            }
        }

        /** A parameter from the body, else from the query; null when absent. */
        String p(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() || v.equals("null") ? def : v;
        }

        int pi(String name, int def) {
            try {
                return Integer.parseInt(p(name, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The session token: header "token", "authorization: bearer ..." or a token parameter. */
        String token() {
            String t = headers.get("token");
            if (t == null || t.isEmpty()) {
                String a = headers.getOrDefault("authorization", "");
                t = a.toLowerCase(Locale.ROOT).startsWith("bearer ") ? a.substring(7).trim() : p("token");
            }
            return t;
        }

        private void multipart(String type, byte[] raw) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps every byte as one char, so file parts survive the split unchanged
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=\"")) {
                    files.put(name, new Object[] {head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), bytes});
                } else {
                    form.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    static Reply answer(Req r) {
        String path = r.path;
        if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
            byte[] uploaded = Store.upload(r.host + path);
            if (uploaded != null) {
                return Reply.bytes(path.endsWith(".png") ? "image/png" : "image/jpeg", uploaded);
            }
            return Reply.bytes("image/png", png(path));
        }
        switch (r.host) {
            case "api.coursenet.example":
                if (path.startsWith("/api/v1/")) {
                    String name = path.substring("/api/v1/".length());
                    Reply a = Accounts.answer(name, r);
                    return a != null ? a : Courses.answer(name, r);
                }
                if (path.equals("/api.php")) {
                    String op = r.query.getOrDefault("op", "");
                    Reply a = Accounts.old(op, r);
                    return a != null ? a : Courses.old(op, r);
                }
                if (path.equals("/index.php")) {
                    return Courses.index(r);
                }
                return null;
            case "exam-app.example":
            case "quizapp.example":
            case "portal.example": {
                Reply a = path.equals("/api.php") ? Accounts.old(r.query.getOrDefault("op", ""), r) : null;
                return a != null ? a : OldSite.answer(r);
            }
            case "school-portal.example":
            case "www.school-portal.example":
            case "app-host.example":
            case "quiz-app.example":
            case "school-api.example":
                return OldSite.answer(r);
            case "sys.examprep.example":
            case "api.example":
            case "sys.example":
                return path.endsWith("/api/xcx/Aword") ? Words.answer(r.query.getOrDefault("action", ""), r) : null;
            case "weixin.examprep.example":
                return ClockIn.answer(path.substring(1), r);
            case "wxapi.quizcloud.example": {
                if (path.startsWith("/api/v2/")) {
                    return Courses.answer(path.substring("/api/v2/".length()), r);
                }
                if (!path.startsWith("/api/v1/")) {
                    return null;
                }
                Reply q = Questions.answer(path.substring("/api/v1/".length()), r);
                return q != null ? q : Courses.answer(path.substring("/api/v1/".length()), r);
            }
            case "www.app-site.example":
            case "www.learning-app.example":
                return Courses.webPage(path);
            case "wx.examprep.example":
                return "selectschools".equals(r.query.get("op")) ? Reply.json(GSON.toJson(Store.seed("schools"))) : null;
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object in key order: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Reply json(Object o) {
        return Reply.json(GSON.toJson(o));
    }

    /** The main API's envelope: status_code 200, message, data. */
    static Reply ok(String message, Object data) {
        return json(map("status_code", 200, "message", message, "data", data));
    }

    static Reply fail(int code, String message) {
        return json(map("status_code", code, "message", message));
    }

    /** Items [from, from+size) of a list for page (1-based) and page size. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonElement> list(Iterable<JsonElement> items) {
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        return l;
    }

    /** application/x-www-form-urlencoded (also a raw query string) to a map. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- images

    /** A 96x96 PNG of four coloured squares, its colours taken from the path, so no file or AWT is needed. */
    static byte[] png(String seed) {
        int seedHash = seed.hashCode();
        int[] colours = {0xE53935 ^ (seedHash & 0x3f3f3f), 0x1E88E5 ^ (seedHash >> 8 & 0x3f3f3f), 0x43A047, 0xFDD835};
        int w = 96;
        int h = 96;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int rgb = colours[(y < h / 2 ? 0 : 2) + (x < w / 2 ? 0 : 1)];
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
