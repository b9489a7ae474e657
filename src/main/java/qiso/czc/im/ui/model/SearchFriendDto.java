package qiso.czc.im.ui.model;

import java.util.List;

/** The users netease/searchUser finds. */
public class SearchFriendDto {
    public List<User> userList;

    public static class User {
        /** The app user id, sent back as imFUid when adding the friend. */
        public String userId;
        public String name;
        public String mobile;
    }
}
