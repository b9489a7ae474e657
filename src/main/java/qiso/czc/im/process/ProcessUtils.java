/*
 * Finds the name of the process this code runs in by matching its pid against ActivityManager's
 * running app processes.
 */
package qiso.czc.im.process;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {

    public static final String getCurrentProcessName(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Blocks the calling thread until a non-empty name is found, polling every 100 ms with no
        // limit; an interrupt is printed and the loop continues.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // 若进程名称为空，增加等待时间，等到进程加载起来
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
