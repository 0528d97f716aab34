package com.galnenia.factory.entity;

/**
 * 正在输入. The typing:push-start / typing:push-stop payload as Gson writes Android's org.json
 * objects: the channel the other user types in.
 */
public class TypingEntity {

    public NameValuePairsBean nameValuePairs;

    public NameValuePairsBean getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBean nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBean {

        public int channelId;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }
    }
}
