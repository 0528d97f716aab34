/*
 * Maps the new-channel push onto nested wrapper classes so Gson reaches the channel row at
 * nameValuePairs.channel.nameValuePairs and parses it straight into a ChannelDB.
 */
package com.galnenia.factory.entity;

import com.galnenia.factory.db.ChannelDB;

/**
 * 新会话. The channel:push-addNew payload as Gson writes Android's org.json objects: the channel
 * is nameValuePairs.channel.nameValuePairs.
 */
public class AddNewEntity {

    public NameValuePairsBeanX nameValuePairs;

    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBeanX {

        public ChannelBean channel;

        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        public static class ChannelBean {

            /**
             * Null when the payload lacks the channel or its inner object, so readers check each
             * level from the outer nameValuePairs down.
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
