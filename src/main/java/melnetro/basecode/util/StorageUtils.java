/*
 * Returns the app-specific external files directory on Android 10 (Q) and later, and the shared
 * external storage root on older versions.
 */
package melnetro.basecode.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static File getExternalDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return context.getExternalFilesDir(null);
        else
            return Environment.getExternalStorageDirectory();
    }
}
