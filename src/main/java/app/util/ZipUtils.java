/*
 * Packs files and folders into a zip archive and unpacks archives into a flat folder. Both packing
 * methods write the target only when it does not exist yet, add content through the recursive
 * addToZip, and delete the partial archive through discard on any failure. They then hand the
 * target path to the optional listener, including when an existing archive was reused. unzip reads
 * entries one by one and writes each file into the destination folder under its bare name.
 */
package app.util;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import melnetro.basecode.util.Logger;

/**
 * Zip工具类
 */
public class ZipUtils {
    /**
     * 压缩多个文件夹中的日志文件
     *
     * @param source 源文件夹路径列表
     * @param target 目标文件路径
     */
    public static void zipFiles(List<String> source, String target, app.chat.dialog.BanDialog.OnTextSelectedListener listenerOk) throws Exception {
        // An existing target is left unchanged, and the listener below still receives its path.
        if (!PictureFileUtils.isFileExists(target)) {
            ZipOutputStream zips = new ZipOutputStream(new FileOutputStream(target));
            try {
            for (int i = 0; i < source.size(); i++) {
                if (i == 0) {
                    // Each source string is a folder prefix joined directly to the name, so it
                    // needs a trailing separator. Index 0 uses the unsuffixed name, and index 2
                    // reads the prefix plus the name ending in _2.
                    addToZip(source.get(i), "agorasdk.log", zips);
                } else {
                    addToZip(source.get(i), "agorasdk_" + i + ".log", zips);
                }
            }
            // finish writes the zip's closing records. Closing happens inside the try, so a
            // failure here also triggers discard.
            zips.finish();
            zips.close();
            } catch (Exception e) {
                discard(zips, target);
                throw e;
            }
        }

        if (listenerOk != null) {
            listenerOk.onTextSelected(target);
        }
    }

    /**
     * 压缩文件夹
     *
     * @param source 源文件夹路径
     * @param target 目标文件路径
     */
    public static void zipFolder(String source, String target, app.chat.dialog.BanDialog.OnTextSelectedListener listenerOk) throws Exception {

        if (!PictureFileUtils.isFileExists(target)) {//不存在才压缩文件

            ZipOutputStream zips = new ZipOutputStream(new FileOutputStream(target));
            try {
            // Only the child named storage inside source is zipped, so source must end with a
            // separator; entry names start with storage/.
            addToZip(source, "storage", zips);
            zips.finish();
            zips.close();
            } catch (Exception e) {
                discard(zips, target);
                throw e;
            }
        }

        if (listenerOk != null) {
            listenerOk.onTextSelected(target);
        }
    }

    /**
     * Closes a failed archive and deletes its partial file, so a later call builds it again.
     */
    private static void discard(ZipOutputStream zips, String target) {
        try {
            zips.close();
        } catch (IOException ignored) {
        }
        new File(target).delete();
    }

    /**
     * 添加到压缩包
     */
    private static void addToZip(String folderString, String fileString, ZipOutputStream zips) throws Exception {
        Logger.log("folderString:" + folderString + "\n" + "fileString:" + fileString + "\n" + "==========================");
        if (zips == null){ return;}
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            // Entries carry their path below the zipped folder (e.g. "storage/a/x"), so files of
            // the same name in two subfolders stay apart.
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zips.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                zips.write(buffer, 0, len);
            }
            inputStream.close();
            zips.closeEntry();
        } else  {
            String fileList[] = file.list();
            // list returns null when the path is not a folder or cannot be read, so a missing
            // source adds nothing and raises no error.
            if (fileList == null) {
                return;
            }
            //没有子文件和压缩
            if (fileList.length <= 0) {
                // An empty folder is kept as a directory entry whose name ends in the separator,
                // e.g. storage/empty/.
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zips.putNextEntry(zipEntry);
                zips.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                // The folder prefix stays fixed while the relative name grows, which is how entry
                // names keep their subpath.
                addToZip(folderString, fileString + "/" + fileList[i], zips);
            }
        }
    }

    /**
     * zip解压缩
     */
    public static void unzip(String zipPath, String sdcarAuddressd) throws IOException {

        Logger.log("开始解压的文件： " + zipPath   + "\n解压的目标路径：" + sdcarAuddressd);

        File pathDirectory = new File(sdcarAuddressd);
        if (!pathDirectory.exists()) {
            pathDirectory.mkdirs();
        }
        FileInputStream fInputStream = new FileInputStream(zipPath);
        ZipInputStream zipInputStream = new ZipInputStream(fInputStream);
        try {
        ZipEntry zipEntry = zipInputStream.getNextEntry();

        byte[] buffer = new byte[1024*1024];
        while (zipEntry != null) {
            Logger.log("解压文件 入口 1： " + zipEntry);
            // Directory entries are skipped and no folders are recreated, because output is flat.
            if (!zipEntry.isDirectory()) { //如果不是目录（文件夹），即为文件

                String entryName = zipEntry.getName();
                Logger.log("解压文件 原来 文件的位置： " + entryName);

                //去掉路径，只保留文件名
                entryName = entryName.substring(entryName.lastIndexOf("/")+1);
                Logger.log("解压文件 的名字： " + entryName);

                //生成要解压的新文件
                File file = new File(sdcarAuddressd + File.separator + entryName);

                //创建一个新的文件，用来保存解压完成的文件
                file.createNewFile();

                FileOutputStream fOutputStream = new FileOutputStream(file);
                try {
                int len;
                // read on a ZipInputStream stops at the end of the current entry, so this loop
                // copies one entry before getNextEntry moves on.
                while ((len = zipInputStream.read(buffer)) > 0) {
                    fOutputStream.write(buffer, 0, len);
                }
                } finally {
                    fOutputStream.close();
                }
            }
            zipEntry = zipInputStream.getNextEntry();
            Logger.log("解压文件 入口 2： " + zipEntry);
        }
        } finally {
            // Closing the zip stream also closes the file stream beneath it.
            zipInputStream.close();
        }
    }
}
