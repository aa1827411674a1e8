/*
 * Serves one local file over TCP port 9999 to devices that connect, using the name, length and
 * bytes layout that FileReceiver reads. run binds the server socket with address reuse and waits
 * for a first connection. It then loops without end: it accepts a client, streams the file, closes
 * that connection, and posts SizeRangeHolder events on the default EventBus at the start, after
 * each read and at the end. Clients are served one at a time. The loop ends only when an exception
 * escapes, after which the finally block closes each stream and socket.
 */
package com.melnetro.worldtalk.service;

import app.chat.event.SizeRangeHolder;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.greenrobot.eventbus.EventBus;

public class FileSenderThread extends Thread {
    private File file;

    private ServerSocket serverSocket;
    private Socket clientSocket;
    private FileInputStream fileInput;
    private DataOutputStream output;

    private byte[] buffer;

    public FileSenderThread(File file) {
        this.file = file;
    }

    public void run() {
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(9999));
            //第一次等待连接
            clientSocket = serverSocket.accept();
            while (true) {
                //第二次等待连接
                clientSocket = serverSocket.accept();//堵塞

                EventBus.getDefault().post(new SizeRangeHolder(5, 0));

                output = new DataOutputStream(clientSocket.getOutputStream());
                fileInput = new FileInputStream(file);

                // The buffer is as large as the whole file, so one read can take in all of it; the
                // loop still handles shorter reads.
                buffer = new byte[(int) file.length()];

                output.writeUTF(file.getName());
                output.flush();
                output.writeLong(file.length());
                output.flush();
                int bufferSize = 1024 * 1024 * 2;
                long sendSize = 0;
                //循环读取数据并将其送出
                int readCount;
                while ((readCount = fileInput.read(buffer)) != -1) {
                    sendSize += bufferSize;
                    output.write(buffer, 0, readCount);
                    EventBus.getDefault().post(new SizeRangeHolder(2, 0, sendSize, buffer.length));

                }
                output.flush();
                fileInput.close();
                output.close();
                clientSocket.close();

                EventBus.getDefault().post(new SizeRangeHolder(6, 0));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInput);
            closeQuietly(output);
            closeQuietly(clientSocket);
            closeQuietly(serverSocket);
        }
    }

    /**
     * Ignores null and swallows IOException, so a failure closing one resource cannot stop the
     * remaining ones in the finally block from being closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
