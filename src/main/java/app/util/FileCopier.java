/*
 * Copies a file or a whole directory tree from one path to another. copyDirectory wraps both paths
 * as Files and hands them to copy, which calls itself once per directory entry. Each missing
 * destination folder is created before its children are copied. Regular files are streamed through
 * an 8 KB buffer.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a directory tree.
 */
public class FileCopier {

    /**
     * Copies every file under source into dest, creating folders as needed; existing files are
     * overwritten.
     */
    public static void copyDirectory(String source, String dest) throws IOException {
        copy(new File(source), new File(dest));
    }

    private static void copy(File source, File dest) throws IOException {
        if (source.isDirectory()) {
            // mkdirs runs only when dest is absent; a false result means the folder could not be
            // made, and the whole copy stops with an IOException.
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("Cannot create " + dest);
            }
            String[] children = source.list();
            // list gives null when the directory cannot be read; that folder then stays empty and
            // no error is raised.
            if (children == null) {
                return;
            }
            for (String child : children) {
                copy(new File(source, child), new File(dest, child));
            }
        } else if (source.isFile()) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } else {
            // A path that is neither a file nor a directory, such as a missing source, fails here
            // instead of silently copying nothing.
            throw new IOException("No such file: " + source);
        }
    }
}
