/*
 * Builds an Android string-array resource named voice_supports_google from the bundled asset
 * language_voice_google.json. It writes the result to a zwork folder under the app's external
 * storage directory. The asset is read whole and parsed as a JSON array of objects. Each object's
 * language becomes an item, followed by XML comments holding its name and zh-cn fields. The number
 * of languages and the elapsed milliseconds are logged at the end, and the array name matches the
 * one SpeechUtil loads.
 */
package com.melnetro.worldtalk.speech.util;

import com.melnetro.worldtalk.app.MyApp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.StorageUtils;

public class WriteXmlUtil {
    /**
     * Takes any object so cleanup can pass streams that were never opened. Null and non-Closeable
     * values fail the instanceof test and are ignored, and an IOException on close is only
     * printed.
     */
    private static void close(Object object) {
        if (object instanceof Closeable) {
            try {
                ((Closeable) object).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void testJSON() {
        // 1.读取json文件，2.解析需要的值，3.存到xml文件
        String rootPath = StorageUtils.getExternalDir(MyApp.getInstance()).getAbsolutePath() + File.separator +
                "zwork";
        File zwork = new File(rootPath);
        if (!zwork.exists()) {
            zwork.mkdir();
        }

        String azure_xml = rootPath + File.separator + "voice_supports_google.xml";
        long starttime = System.currentTimeMillis();

        List<String> languages = new ArrayList<>();
        FileOutputStream fos = null;
        BufferedWriter bw = null;
        BufferedReader br = null;
        try {
            fos = new FileOutputStream(new File(azure_xml));
            bw = new BufferedWriter(new OutputStreamWriter(fos));

            br = new BufferedReader(new InputStreamReader(MyApp.getInstance().getResources().getAssets().open
                    ("language_voice_google.json")));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops the line breaks, so the lines are joined without them. JSON treats
            // newlines between tokens only as whitespace, so parsing is unaffected.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            JSONArray availableLanguages = JSON.parseArray(sb.toString());
            bw.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<resources>\n" +
                    "    ");

            bw.write("\n    <string-array name=\"voice_supports_google\">");
            for (int i = 0; i < availableLanguages.size(); i++) {
                JSONObject node = availableLanguages.getJSONObject(i);
                String language = node.getString("language");
                String name = node.getString("name");
                String translation = node.getString("zh-cn");
                languages.add(language);
                // Each language item comes first, and its two comments follow it, giving the
                // readable name and the zh-cn translation for that code.
                bw.write("\n        <item>" + language + "</item>");
                bw.write("\n        <!-- " + name + " -->");
                bw.write("\n        <!-- " + translation + " -->\n");
            }
            bw.write("    </string-array>\n" +
                    "</resources>");
        } catch (IOException e) {
            e.printStackTrace();
        }


        // These calls run whether or not the try block failed, so an IOException part-way leaves a
        // truncated file. bw is closed before fos so its buffered text is flushed through to the
        // file.
        close(br);
        close(bw);
        close(fos);

        Logger.error(SpeechUtil.class.getSimpleName(), "解析出语言表 size：" + languages.size() + "  时间：" + (System.currentTimeMillis() - starttime));
    }
}
