/*
 * Maps the unread-messages push onto wrapper classes. The list sits at
 * nameValuePairs.messages.values, and Gson parses each element's nameValuePairs into a MessageDB
 * row, so a reader walks four levels to reach a message.
 */
package com.galnenia.factory.entity;

import com.galnenia.factory.db.MessageDB;

import java.util.List;

/**
 * 未读消息推送. The message:push-unread payload as Gson writes Android's org.json objects: the
 * messages array is wrapped in values and each message in nameValuePairs.
 */
public class MessageUnreadEntity {

    public NameValuePairsBeanX nameValuePairs;

    public NameValuePairsBeanX getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBeanX nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBeanX {

        public MessagesBean messages;

        public MessagesBean getMessages() {
            return messages;
        }

        public void setMessages(MessagesBean messages) {
            this.messages = messages;
        }

        public static class MessagesBean {

            /**
             * Null when the payload has no values array and empty when it sends []. Gson adds the
             * elements in the order of the JSON array.
             */
            public List<ValuesBean> values;

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            public static class ValuesBean {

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
}
