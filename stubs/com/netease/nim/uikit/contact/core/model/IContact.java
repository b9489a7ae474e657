/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.contact.core.model;

public interface IContact {
    String getContactId();

    String getDisplayName();
}
