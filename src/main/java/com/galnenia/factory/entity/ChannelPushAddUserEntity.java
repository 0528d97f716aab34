/*
 * Maps the add-member push onto wrapper classes that mirror the org.json layout. Gson reads the
 * channel id from the outer nameValuePairs and the added members from channelUsers.values, where
 * it parses each element's nameValuePairs as a ChannelDB row.
 */
package com.galnenia.factory.entity;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

/**
 * 群添加成员. The channel:push-addUser payload as Gson writes Android's org.json objects: the
 * channel id and the added members, the array wrapped in values and each member in nameValuePairs.
 */
public class ChannelPushAddUserEntity {

    public NameValuePairsBeanX nameValuePairs;

    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBeanX {

        /**
         * Stays 0 when the key is missing, since Gson leaves absent primitive fields at their
         * default.
         */
        public int channelId;
        public ChannelUsersBean channelUsers;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public ChannelUsersBean getChannelUsers() {
            return channelUsers;
        }

        public void setChannelUsers(ChannelUsersBean channelUsers) {
            this.channelUsers = channelUsers;
        }

        public static class ChannelUsersBean {

            /**
             * One element per added member, in JSON array order. It is null, not empty, when the
             * payload has no values array.
             */
            public List<ValuesBean> values;

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            public static class ValuesBean {

                /**
                 * Each member entry is typed as ChannelDB, so added users arrive in the channel
                 * row type rather than a user type.
                 */
                public ChannelDB nameValuePairs;

                public ChannelDB getNameValuePairs() {
                    return nameValuePairs;
                }

                public void setNameValuePairs(ChannelDB nameValuePairs) {
                    this.nameValuePairs = nameValuePairs;
                }
            }
        }
    }
}
