/*
 * Posts friend search and add-friend requests to the app server through okhttputils. Each request
 * has BaseRequest's common params merged in, and the parsed DTO goes to the caller's AbsCallback.
 */
package qiso.czc.im.login;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.BaseRequest;
import qiso.czc.im.ui.model.AddFriendDto;
import qiso.czc.im.ui.model.SearchFriendDto;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

public class FriendApi {


    /**
     * Both URLs are concatenated once, when the class is initialized.
     */
    private static String searchUrl = ApiConfig.baseUrl + "netease/searchUser";
    private static String addFriendUrl = ApiConfig.baseUrl + "netease/addFriend";
    private static String defaultType = "1";
    public static void postSearch(Map<String, String> params, com.lzy.okhttputils.callback.AbsCallback<SearchFriendDto> callback) {
        // Writes into the caller's map, so it must be mutable; a common param with the same key
        // overwrites the caller's value.
        params.putAll(BaseRequest.commonParams());
            com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(searchUrl).params(params);
            request.execute(callback);
    }
    public static void addFriend(String imUid, com.lzy.okhttputils.callback.AbsCallback<AddFriendDto>callback) {
        // Sends the app's current user id as the requester and imUid as the friend, with the fixed
        // defaultType and an empty message.
        sendFriendRequest(ImageLoaderApplication.getUserId(),imUid,defaultType, "", callback);
            }
    private static void sendFriendRequest(String imUid, String imFUid, String type,String msg ,com.lzy.okhttputils.callback.AbsCallback<AddFriendDto>callback) {
        Map<String, String> params = new HashMap<>();
        params.put("imUid", imUid);
        params.put("imFUid", imFUid);
        params.put("type", type);
        params.put("msg", msg);

        params.putAll(BaseRequest.commonParams());
        com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(addFriendUrl).params(params);
        request.execute(callback);
    }


}
