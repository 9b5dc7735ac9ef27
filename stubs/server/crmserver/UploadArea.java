/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the file upload (getFileUpload, multipart part "file") and the download of an uploaded file.
 */
package crmserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each uploaded file in memory (across resets, like a file store) and answers FileUploadBean
 * {fileUploadId, fileUploadUrl}; the URL {@code dmscloud.basedata/file/{id}} serves the file back.
 */
final class UploadArea implements CrmServer.Area {

    private static final String FILE = "dmscloud.basedata/file";
    /** Uploaded files by id: {content type, bytes}. */
    private static final Map<String, Object[]> FILES = new HashMap<>();

    @Override
    public void register(Router r) {
        r.post(FILE, UploadArea::upload).raw();
        r.get(FILE + "/{id}", UploadArea::download).open().raw();
    }

    private static Reply upload(Req req) {
        String id = store(req);
        if (id == null) {
            return Reply.fail("请选择要上传的文件").status(400);
        }
        JsonObject out = new JsonObject();
        // the id is the URL too: the screens send the id back and show it as an image
        out.addProperty("fileUploadId", fileUrl(id));
        out.addProperty("fileUploadUrl", fileUrl(id));
        return Reply.raw(out);
    }

    /** Keeps the multipart part "file" of the request and returns the URL it is served at; null without one. */
    static String keep(Req req) {
        String id = store(req);
        return id == null ? null : fileUrl(id);
    }

    /** The URL an uploaded file's id is served at; any other value (empty, or already a URL) as it is. */
    static String fileUrl(String id) {
        synchronized (FILES) {
            return id != null && FILES.containsKey(id) ? CrmServer.baseUrl() + FILE + "/" + id : id;
        }
    }

    private static String store(Req req) {
        Object[] part = filePart(req.contentType(), req.bytes());
        if (part == null) {
            return null;
        }
        synchronized (FILES) {
            String id = "F" + (FILES.size() + 1);
            FILES.put(id, part);
            return id;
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
        byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                int ct = headers.toLowerCase().indexOf("content-type:");
                String type = ct < 0 ? "application/octet-stream" : headers.substring(ct + 13).split("\r\n")[0].trim();
                return new Object[]{type, Arrays.copyOfRange(body, headEnd + 4, next - 2)};
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
