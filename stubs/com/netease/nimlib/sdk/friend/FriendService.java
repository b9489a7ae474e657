/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The friend accounts of the logged-in user; accepting a friend request adds one. */
public class FriendService {
    private final Set<String> friends = new LinkedHashSet<>();

    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(friends);
    }

    public synchronized InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        if (agree) {
            friends.add(account);
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }
}
