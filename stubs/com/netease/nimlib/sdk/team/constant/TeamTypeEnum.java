/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.team.constant;

/** A team's kind: a normal (discussion) team or an advanced team. */
public enum TeamTypeEnum {
    Normal,
    Advanced
}
