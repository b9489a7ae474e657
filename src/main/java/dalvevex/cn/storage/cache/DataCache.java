package dalvevex.cn.storage.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Objects kept between runs, one serialized file per key in the app's cache folder (DataCache/).
 */
public class DataCache {

    /**
     * @return the object stored under key, or null when there is none or it cannot be read
     */
    public static Object get(Context context, String key) {
        File file = new File(new File(context.getCacheDir(), "DataCache"), key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
