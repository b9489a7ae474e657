/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.contact.core.item;

/** One row of the contact list. */
public abstract class AbsContactItem {
    public abstract String getText();
}
