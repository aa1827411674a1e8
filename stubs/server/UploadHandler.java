// Stand-in for the app's backend REST API (not available here): file uploads (COS and S3 stand-ins, multipart, bytes).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.WorldTalkServer.ApiError;
import server.WorldTalkServer.RawAnswer;
import server.WorldTalkServer.Request;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * Keeps uploaded files in the Store by their URL path and serves them back with GET:
 * <ul>
 * <li>{@code POST|PUT /upload/<key>} (the COS stand-in) answers {url};</li>
 * <li>{@code POST /services/v1/upload} (multipart, part "files") and
 * {@code POST /services/v1/upload_image_bytes} (a JSON array of bytes) store under a new key and answer {url};</li>
 * <li>{@code PUT /<bucket>/<key>} is the S3 path-style upload of the AWS client, signed with the
 * access key that create_aws_upload_sign hands out; it answers like S3 (ETag = MD5 of the file).</li>
 * </ul>
 */
class UploadHandler {

    private Store store;
    private WorldTalkServer server;

    void register(WorldTalkServer server) {
        this.server = server;
        this.store = server.store;

        server.routePrefix("/upload/", r -> {
            String path = r.path.substring(1);
            if (r.method.equals("GET")) {
                return serve(path, false);
            }
            if (r.body.length == 0) {
                throw new ApiError(400, "empty file");
            }
            return stored(path, r.body);
        });
        server.route("/services/v1/upload", r -> {
            Part part = firstFile(r.body);
            if (part == null) {
                throw new ApiError(400, "no file part");
            }
            int dot = part.name.lastIndexOf('.');
            return stored("upload/files/" + Store.randomHex(8) + (dot < 0 ? "" : part.name.substring(dot)), part.data);
        });
        server.route("/services/v1/upload_image_bytes", r -> {
            JsonElement array = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (!array.isJsonArray() || array.getAsJsonArray().isEmpty()) {
                throw new ApiError(400, "no image bytes");
            }
            byte[] bytes = new byte[array.getAsJsonArray().size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = array.getAsJsonArray().get(i).getAsByte();
            }
            return stored("upload/image/" + Store.randomHex(8) + ".jpg", bytes);
        });
        server.route("/services/v1/create_aws_upload_sign", r -> {
            JsonObject keys = new JsonObject();
            keys.addProperty("AccessKey", store.s3AccessKey);
            keys.addProperty("SecretKey", store.s3SecretKey);
            keys.addProperty("region", "us-east-1");
            keys.addProperty("bucket", store.s3Bucket);
            return keys;
        });
        server.routePrefix("/" + store.s3Bucket + "/", this::s3);
    }

    private JsonObject stored(String path, byte[] bytes) {
        store.files.put(path, bytes);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", server.baseUrl() + path);
        return answer;
    }

    private RawAnswer serve(String path, boolean s3) {
        byte[] bytes = store.files.get(path);
        if (bytes == null) {
            return s3 ? s3Error(404, "NoSuchKey", "no such key") : new RawAnswer(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.guessContentTypeFromName(path);
        return new RawAnswer(200, type == null ? "application/octet-stream" : type, bytes);
    }

    private RawAnswer s3(Request r) {
        String path = r.path.substring(1);
        if (r.method.equals("GET")) {
            return serve(path, true);
        }
        // Every method but GET and PUT gets 405 in this stub, HEAD and DELETE among them, while S3
        // serves HEAD and DELETE on an object.
        if (!r.method.equals("PUT")) {
            return s3Error(405, "MethodNotAllowed", "only PUT and GET are served");
        }
        String auth = r.headers.getFirst("Authorization");
        // Only the access key named in the Credential part of the Authorization header is checked
        // in this stub; the signature is never verified, whereas S3 answers 403
        // SignatureDoesNotMatch to a request whose signature is wrong.
        if (auth == null || !auth.contains("Credential=" + store.s3AccessKey + "/")) {
            return s3Error(403, "InvalidAccessKeyId", "unknown access key");
        }
        String sha = r.headers.getFirst("x-amz-content-sha256");
        String encoding = r.headers.getFirst("Content-Encoding");
        boolean chunked = sha != null && sha.startsWith("STREAMING-") || encoding != null && encoding.contains("aws-chunked");
        // The chunk signatures of an aws-chunked body are dropped without a check, and a plain
        // x-amz-content-sha256 value is not compared with the body, unlike S3, which rejects a
        // mismatch of either.
        byte[] bytes = chunked ? unchunk(r.body) : r.body;
        store.files.put(path, bytes);
        return new RawAnswer(200, "application/xml", new byte[0]).header("ETag", "\"" + md5(bytes) + "\"");
    }

    private static RawAnswer s3Error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>";
        return new RawAnswer(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... up to a 0-size chunk. */
    static byte[] unchunk(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = text.indexOf("\r\n", pos);
            int size = Integer.parseInt(text.substring(pos, lineEnd).split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** One file part of a multipart body. */
    static class Part {
        String name;
        byte[] data;
    }

    /** The first part with a file name; the boundary is the body's first line. */
    static Part firstFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int firstLine = text.indexOf("\r\n");
        if (!text.startsWith("--") || firstLine < 0) {
            return null;
        }
        String boundary = "\r\n" + text.substring(0, firstLine);
        int pos = firstLine + 2;
        while (true) {
            int headersEnd = text.indexOf("\r\n\r\n", pos);
            int end = text.indexOf(boundary, headersEnd + 4);
            if (headersEnd < 0 || end < 0) {
                return null;
            }
            String headers = text.substring(pos, headersEnd);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                Part part = new Part();
                part.name = headers.substring(name + 10, headers.indexOf('"', name + 10));
                part.data = Arrays.copyOfRange(body, headersEnd + 4, end);
                return part;
            }
            pos = end + boundary.length() + 2;
        }
    }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
