/*
 * Maps the remove-member push onto wrapper classes. The outer nameValuePairs carries the channel
 * id, and userIds.values lists the removed user ids as plain integers, with no wrapper per
 * element.
 */
package com.galnenia.factory.entity;

import java.util.List;

/**
 * 群删除成员. The channel:push-removeUser payload as Gson writes Android's org.json objects: the
 * channel id and the removed user ids, the array wrapped in values.
 */
public class ChannelPushRemoveEntity {

    public NameValuePairsBean nameValuePairs;

    public NameValuePairsBean getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBean nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBean {

        /**
         * 0 when the key is absent, as Gson leaves the primitive at its default.
         */
        public int channelId;
        public UserIdsBean userIds;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public UserIdsBean getUserIds() {
            return userIds;
        }

        public void setUserIds(UserIdsBean userIds) {
            this.userIds = userIds;
        }

        public static class UserIdsBean {

            /**
             * Boxed Integer ids. The list is null when the payload has no values array, and an
             * element is null where the JSON array holds null.
             */
            public List<Integer> values;

            public List<Integer> getValues() {
                return values;
            }

            public void setValues(List<Integer> values) {
                this.values = values;
            }
        }
    }
}
