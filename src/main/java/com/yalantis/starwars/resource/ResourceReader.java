/*
 * Loads a raw resource as text, reading it one line at a time. Each line is followed by '\n', so
 * any original line endings become '\n' and non-empty output ends with one.
 */
package com.yalantis.starwars.resource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceReader {

    @Nullable
    public static String readRawResource(@NonNull Context context, @RawRes int resourceId) {
        final BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(resourceId)));

        String line;
        final StringBuilder stringBuilder = new StringBuilder();

        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
        } catch (IOException e) {
            // A failed read yields null rather than partial text; the finally block still closes
            // the stream.
            return null;
        } finally {
            try {
                // A failure while closing is dropped, so text already read is still returned.
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }

        return stringBuilder.toString();
    }

}
