/*
 * Camera helpers built on the legacy android.hardware.Camera API: probing and opening camera 0,
 * setting preview rotation from the screen orientation, opening this app's system settings page,
 * and choosing picture and preview sizes. The two size finders share a rule: an exact 1920x1080
 * entry wins at once, and sizes whose height/width ratio is exactly 0.75 are skipped. When their
 * own search finds nothing, both fall back to findMaxSize. A camera returned by openCamera stays
 * open until the caller releases it.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {
    /**
     * Preferred size for both finders; these fields are static and non-final, so changing them
     * alters every later search.
     */
    static int defaultWidth = 1920;
    static int defaultHeight = 1080;
    
    /**
     * Opens camera 0 and sets its rotation only as a probe, then releases it; any failure, such as
     * the camera being held elsewhere, gives false.
     */
    public static boolean isCameraAvailable() {
        Camera camera = null;
        boolean hasCamera = false;
        try {
            camera = Camera.open(0);
            camera.setDisplayOrientation(90);
            hasCamera = true;
        } catch (Exception e) {
            hasCamera = false;
        }
        if (camera != null) {
            camera.release();
        }
        return hasCamera;
    }
    
	public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
	
	public static boolean supportsAutoFocus(Camera.Parameters parameters) {
        List<String> focusModes;
        boolean supportsAutoFocus = false;
        try {
            focusModes = parameters.getSupportedFocusModes();
            supportsAutoFocus = focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
        } catch (Exception e) {
            // Any exceptions from getSupportedFocusModes
            supportsAutoFocus = false;
        }

        return supportsAutoFocus;
    }
	
    /**
     * Returns null instead of throwing when camera 0 cannot be opened, so callers must check for
     * null.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
            camera = null;
        }
        return camera;
    }
    
    public static void setCameraDisplayOrientation(Context context,
            Camera camera) {
        // Landscape rotates the preview 180 degrees and portrait 90; any other orientation value
        // leaves the camera's rotation unchanged.
        int screenOrientation = context.getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            camera.setDisplayOrientation(180);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            camera.setDisplayOrientation(90);
        }
    }
    
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();

        // API 9 and above use the app-details settings action with a package: URI; older releases,
        // covered by the else branch, use the InstalledAppDetails screen with the package name
        // passed as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }
    
    public static Point findBestPictureSize(List<Size> sizes,
            Point screenResolution) {
        List<Size> candidates = new ArrayList<Size>();
        int bestWitdh = 0;
        int bestHeight = 0;

        // 取宽高都不小于屏幕参数的size
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width == defaultWidth
                    && sizes.get(i).height == defaultHeight) {
                Point info = new Point(defaultWidth, defaultHeight);
                android.util.Log.d("dd", "get default picture size!!!");
                return info;
            }
            // 对应屏幕宽-高
            if (sizes.get(i).width >= screenResolution.x
                    && sizes.get(i).height >= screenResolution.y) {
                candidates.add(sizes.get(i));
            }
        }

        if (candidates != null && candidates.size() > 0) {
            // Picks the candidate with the smallest summed excess over the screen, skipping 4:3
            // sizes. With a 1280x720 screen, 1280x960 (ratio 0.75) is skipped, and 1600x900
            // (excess 320+180=500) beats 1920x1200 (excess 640+480=1120).
            int temp = Integer.MAX_VALUE;
            for (int i = 0; i < candidates.size(); i++) {
                int diff;
                diff = Math.abs(candidates.get(i).width - screenResolution.x)
                        + Math.abs(candidates.get(i).height
                                - screenResolution.y);
                float ratio = (float) candidates.get(i).height
                        / candidates.get(i).width;
                android.util.Log.d("dd", "ratio = " + ratio);
                if (diff < temp && ratio != 0.75) {
                    temp = diff;
                    bestWitdh = candidates.get(i).width;
                    bestHeight = candidates.get(i).height;
                }
            }
        }
        // 如果没找到，不考虑比例限制，选取一个最大值
        if (!(bestWitdh > 0 && bestHeight > 0)) {
            return findMaxSize(sizes);
        }
        return new Point(bestWitdh, bestHeight);
    }
    
    public static Point findBestPreviewSize(List<Size> sizes,
            Point screenResolution) {
        int size = 0;
        int bestWitdh = 0;
        int bestHeight = 0;

        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width == defaultWidth
                    && sizes.get(i).height == defaultHeight) {
                Point info = new Point(defaultWidth, defaultHeight);
                android.util.Log.d("dd", "get default preview size!!!");
                return info;
            }

            int newX = sizes.get(i).width;
            int newY = sizes.get(i).height;
            // Size is measured by the squared diagonal; because of >=, a later entry with an equal
            // measure replaces an earlier one. For example, 1280x720 and 720x1280 both score
            // 2156800, and whichever comes later is kept.
            int newSize = Math.abs(newX * newX) + Math.abs(newY * newY);
            float ratio = (float) newY / newX;
            android.util.Log.d("dd", newX + ":" + newY + ":" + ratio);
            // A size with height/width exactly 0.75, such as 640x480, is never chosen here.
            if (newSize >= size && ratio != 0.75) {
                bestWitdh = newX;
                bestHeight = newY;
                size = newSize;
            }
        }

        // When every size is 4:3 or the list is empty, nothing is chosen and the fallback runs.
        if (bestWitdh > 0 && bestHeight > 0) {
            return new Point(bestWitdh, bestHeight);
        }
        return findMaxSize(sizes);
    }
    
    /**
     * Takes the largest width and the largest height independently, so the result can combine
     * values from different entries: {1920x1080, 1440x1440} gives 1920x1440. An empty list gives
     * 0x0.
     */
    public static Point findMaxSize(List<Size> sizes) {
        int bestWitdh = 0;
        int bestHeight = 0;
        for (int i = 0; i < sizes.size(); i++) {
            if (bestWitdh < sizes.get(i).width) {
                bestWitdh = sizes.get(i).width;
            }
            if (bestHeight < sizes.get(i).height) {
                bestHeight = sizes.get(i).height;
            }
        }
        return new Point(bestWitdh, bestHeight);
    }
}
