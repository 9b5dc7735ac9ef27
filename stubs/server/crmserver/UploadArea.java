/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the files the app uploads (multipart part "file"), kept in memory and served back by URL.
 */
package crmserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Upload helpers for the areas whose endpoints take a file ({@link #keep(Req)}), and the route that serves a
 * kept file ("crm-stub/files/{id}", no token, as an image view loads it).
 */
final class UploadArea implements CrmServer.Area {

    private static final String FILES_PATH = "crm-stub/files/";
    /** id → {content type, bytes}. */
    private static final Map<String, Object[]> FILES = new HashMap<>();

    @Override
    public void register(Router r) {
        r.get(FILES_PATH + "{id}", UploadArea::download).open().raw();
    }

    /** Keeps the multipart part "file" of the request and returns the URL it is served at; null without one. */
    static String keep(Req req) {
        Object[] part = filePart(req.contentType(), req.bytes());
        if (part == null) {
            return null;
        }
        synchronized (FILES) {
            String id = "F" + (FILES.size() + 1);
            FILES.put(id, part);
            return CrmServer.baseUrl() + FILES_PATH + id;
        }
    }

    private static Reply download(Req req) {
        Object[] f;
        synchronized (FILES) {
            f = FILES.get(req.var("id"));
        }
        return f == null ? Reply.fail("文件不存在").status(404) : Reply.bytes((String) f[0], (byte[]) f[1]);
    }

    /** {content type, bytes} of the part named "file" of a multipart/form-data body, or null. */
    private static Object[] filePart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String d = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(d); at >= 0; ) {
            int next = text.indexOf(d, at + d.length());
            int head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                return null;
            }
            String headers = text.substring(at, head);
            if (headers.contains("name=\"file\"")) {
                String type = "application/octet-stream";
                for (String h : headers.split("\r\n")) {
                    if (h.toLowerCase().startsWith("content-type:")) {
                        type = h.substring(13).trim();
                    }
                }
                byte[] data = new byte[next - 2 - (head + 4)];
                System.arraycopy(body, head + 4, data, 0, data.length);
                return new Object[]{type, data};
            }
            at = next;
        }
        return null;
    }
}
