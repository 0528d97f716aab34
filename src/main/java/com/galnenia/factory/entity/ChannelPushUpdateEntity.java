/*
 * Maps the channel-update push onto wrapper classes. The outer nameValuePairs gives the channel
 * id, and attrs.nameValuePairs holds the name, avatar and announcement that were sent. Gson fills
 * only the keys present in the JSON, so a null attribute means it was absent from the payload.
 */
package com.galnenia.factory.entity;

/**
 * 群信息修改. The channel:push-update payload as Gson writes Android's org.json objects: the
 * channel id and the changed attributes (only those given are non-null).
 */
public class ChannelPushUpdateEntity {

    public NameValuePairsBeanX nameValuePairs;

    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBeanX {

        /**
         * 0 when absent from the payload; Gson does not fail on the missing key.
         */
        public int channelId;
        /**
         * Null when the push carries no attrs object, so check it and its nested nameValuePairs
         * before reading any attribute.
         */
        public AttrsBean attrs;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public AttrsBean getAttrs() {
            return attrs;
        }

        public void setAttrs(AttrsBean attrs) {
            this.attrs = attrs;
        }

        public static class AttrsBean {

            public NameValuePairsBean nameValuePairs;

            public NameValuePairsBean getNameValuePairs() {
                return nameValuePairs;
            }

            public void setNameValuePairs(NameValuePairsBean nameValuePairs) {
                this.nameValuePairs = nameValuePairs;
            }

            public static class NameValuePairsBean {

                /**
                 * Null when not sent. Here that cannot be told apart from an explicit JSON null,
                 * since Gson stores both as null.
                 */
                public String name;
                public String avatar;
                public String announcement;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getAnnouncement() {
                    return announcement;
                }

                public void setAnnouncement(String announcement) {
                    this.announcement = announcement;
                }
            }
        }
    }
}
