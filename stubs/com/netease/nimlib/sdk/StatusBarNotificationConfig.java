/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk;

import android.app.Activity;

/** How new messages are announced in the status bar. */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public String notificationSound;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    /** Do-not-disturb switch. */
    public boolean downTimeToggle;
    public int notificationSmallIconId;
    /** The screen a tap on the notification opens. */
    public Class<? extends Activity> notificationEntrance;
}
