/*
 * Tags crash reports with the user's phone under userPhone, using a fixed label when the phone is
 * null or empty.
 */
package qiso.czc.utils.czc_version10;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAppAgent;

public class CrashReportUtils {

  public static void setUserPhone(String phone) {
    NBSAppAgent.setUserCrashMessage("userPhone", TextUtils.isEmpty(phone) ? "未知用户名" : phone);
  }
}
