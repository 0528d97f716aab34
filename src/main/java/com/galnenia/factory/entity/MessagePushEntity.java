/*
 * Maps the single-message push onto wrapper classes so Gson reaches the message at
 * nameValuePairs.message.nameValuePairs and parses it straight into a MessageDB row.
 */
package com.galnenia.factory.entity;

import com.galnenia.factory.db.MessageDB;

/**
 * 消息推送. The message:push payload as Gson writes Android's org.json objects: each object is
 * wrapped in nameValuePairs, so the message is nameValuePairs.message.nameValuePairs.
 */
public class MessagePushEntity {

    public NameValuePairsBeanX nameValuePairs;

    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBeanX {

        /**
         * Null when the payload has no message key. The MessageDB inside is also null when the
         * message lacks its own nameValuePairs object, so both levels need a check.
         */
        public MessageBean message;

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        public static class MessageBean {

            public MessageDB nameValuePairs;

            public MessageDB getNameValuePairs() {
                return nameValuePairs;
            }

            public void setNameValuePairs(MessageDB nameValuePairs) {
                this.nameValuePairs = nameValuePairs;
            }
        }
    }
}
