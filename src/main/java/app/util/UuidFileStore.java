/*
 * Keeps one random UUID in a text file in the public Downloads directory and caches it in a static
 * field for the rest of the process. getUuid creates the file when it is missing and then always
 * reads the value back from the file. getStoreFile and getUuid are synchronized on the class, so
 * concurrent first calls create the file only once.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class UuidFileStore {

    private static final String FILE_NAME = "9923489983818.txt";
    private static String cachedUuid;

    /**
     * 获取持久化存储 UUID 的文件
     */
    public synchronized static File getStoreFile() {
        File externalStorageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String downloadPath = externalStorageDir.getAbsolutePath();
        String storeFilePath = downloadPath + File.separator + "9923489983818.txt";
        return new File(storeFilePath);
    }

    /**
     * 拿到缓存 UUID
     */
    public synchronized static String getUuid() {
        // After the first successful read the cached value is returned, and later changes to the
        // file are not seen.
        if (cachedUuid == null) {
            File uuidStoreFile = getStoreFile();
            try {
                // 文件不存在时先创建，再从额外存储中读
                if (!uuidStoreFile.exists()) {
                    createUuid(uuidStoreFile);
                }
                // The value comes from the file, not from the createUuid return value, so an
                // existing file always decides the UUID.
                cachedUuid = readFile(uuidStoreFile);
            } catch (Exception e) {
                // On an I/O error cachedUuid stays null, so the next call tries again.
                throw new RuntimeException(e);
            }
        }
        return cachedUuid;
    }

    /**
     * 读文件
     */
    public static String readFile(File file) throws IOException {
        RandomAccessFile rf = new RandomAccessFile(file, "r");
        // The whole file is read and decoded with the platform default charset; any extra bytes,
        // such as whitespace, stay in the returned string.
        byte[] buffer = new byte[(int) rf.length()];
        rf.readFully(buffer);
        rf.close();
        return new String(buffer);
    }

    /**
     * 写文件
     */
    public static String writeFile(File file, String content) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        // Overwrites any existing content with the string's bytes in the default charset.
        out.write(content.getBytes());
        out.close();
        return content;
    }

    /**
     * 创建 UUID
     */
    public static String createUuid(File file) throws IOException {
        // Produces a random 36-character UUID string, such as
        // "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx".
        String uuid = UUID.randomUUID().toString();
        writeFile(file, uuid);
        return uuid;
    }

}
