/*
 * Downloads one file from a sender that listens on port 9999 at the given host, and saves it as a
 * zip named after the current talk id in the app's files directory. The constructor does the whole
 * transfer synchronously. It reads a UTF file name, then a long byte count, then that many raw
 * bytes, in the order FileSenderThread writes them. The bytes are collected in memory and written
 * to disk only after the last one arrives. SizeRangeHolder events go to the default EventBus after
 * connecting, after each chunk, on completion and on IOException.
 */
package com.melnetro.worldtalk.service;

import com.melnetro.worldtalk.app.MyApp;

import app.chat.event.SizeRangeHolder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

public class FileReceiver {
    static String fileName;
    private Socket socket;
    private DataInputStream input;
    private DataOutputStream output;

    public FileReceiver(String ipHost) {
        try {
            socket = new Socket(ipHost, 9999);
            EventBus.getDefault().post(new SizeRangeHolder(1, 1));

            output = new DataOutputStream(socket.getOutputStream());
            input = new DataInputStream(socket.getInputStream());
            fileName = input.readUTF();
            long size = input.readLong();
            // The whole file is buffered in an int-indexed array, so a length outside
            // 0..Integer.MAX_VALUE cannot be held; it is rejected through the IOException path.
            if (size < 0 || size > Integer.MAX_VALUE) {
                throw new IOException("Invalid file size: " + size);
            }
            int length = (int) size;
            int bufferSize = 1024 * 1024 * 2;
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[Math.min(bufferSize, length)];
            int offset = 0;
            long readSize = 0L;
            while (offset < length) {
                // Each pass reads at most 2 MiB. For a 5 MiB file the passes read 2 MiB, 2 MiB and
                // the remaining 1 MiB, after which offset reaches 6 MiB and the loop ends.
                int realReadSize = offset + bufferSize > length ? length - offset : bufferSize;
                input.readFully(chunk, 0, realReadSize);
                buffer.write(chunk, 0, realReadSize);
                offset += bufferSize;

                EventBus.getDefault().post(new SizeRangeHolder(2, 1, readSize, length));

                readSize += bufferSize;
            }
            // The received name is kept in the static fileName field, but the saved file takes its
            // name from the talk id.
            File zipFile = new File(MyApp.getInstance().getFilesDir().getPath()+"/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip" );
            if(!zipFile.exists()) {
                zipFile.getParentFile().mkdirs();
                zipFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(zipFile.getAbsoluteFile());
            try {
                buffer.writeTo(fos);
                fos.flush();
            } finally {
                fos.close();
            }
            input.close();
            output.close();
            socket.close();
            Logger.print("文件接收完毕。");

            EventBus.getDefault().post(new SizeRangeHolder(3, 1));

        } catch (IOException e) {
            e.printStackTrace();
            Logger.print("----------->>>e:" + e.getMessage());
            EventBus.getDefault().post(new SizeRangeHolder(7, 1));
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }

        }

    }

}
