/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** Wrong account or token. */
    int RES_EUIDPASS = 302;
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
