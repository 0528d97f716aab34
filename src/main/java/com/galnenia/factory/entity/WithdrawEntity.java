/*
 * Maps the message-withdraw push onto one wrapper class whose nameValuePairs holds the withdrawn
 * message's cid, its channel id and the reason.
 */
package com.galnenia.factory.entity;

/**
 * 消息撤回. The message:push-withdraw payload as Gson writes Android's org.json objects: the
 * withdrawn message's cid, its channel and the reason code.
 */
public class WithdrawEntity {

    public NameValuePairsBean nameValuePairs;

    public NameValuePairsBean getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBean nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBean {

        public String cid;
        /**
         * Spelled channel_id in snake case, unlike channelId in the other channel pushes. Gson
         * matches names exactly, so the JSON key must be channel_id or the field stays 0.
         */
        public int channel_id;
        public String reason;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
