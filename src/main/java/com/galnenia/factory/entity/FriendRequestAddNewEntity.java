/*
 * Wraps a FriendRequestDB record in two nested layers, so reaching it takes
 * getNameValuePairs().getFriendRequest().getNameValuePairs(). Any layer is null until set, so each
 * step of that chain needs a null check.
 */
package com.galnenia.factory.entity;

import com.galnenia.factory.db.FriendRequestDB;

/**
 * 好友申请
 */
public class FriendRequestAddNewEntity {

    public NameValuePairsBeanX nameValuePairs;



    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    /**
     * Middle layer; its only content is the friendRequest field.
     */
    public static class NameValuePairsBeanX {

        public FriendRequestBean friendRequest;

        public FriendRequestBean getFriendRequest() {
            return friendRequest;
        }

        public void setFriendRequest(FriendRequestBean friendRequest) {
            this.friendRequest = friendRequest;
        }

        public static class FriendRequestBean {

            public FriendRequestDB nameValuePairs;

            public FriendRequestDB getNameValuePairs() {
                return nameValuePairs;
            }

            public void setNameValuePairs(FriendRequestDB nameValuePairs) {
                this.nameValuePairs = nameValuePairs;
            }


        }
    }
}
