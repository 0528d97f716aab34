/*
 * Holds an integer channel id and a string cid with plain accessors; it implements Serializable,
 * so both fields must stay serializable types.
 */
package com.galnenia.factory.entity;

import java.io.Serializable;

/**
 * NotificationEntity
 */
public class NotificationEntity implements Serializable {
    public int channelId;
    public String cid;

    public int getChannelId() {
        return channelId;
    }

    public String getCid() {
        return cid;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Yields e.g. NotificationEntity{channelId=3, cid='x'}; a null cid prints as 'null'.
     */
    @Override
    public String toString() {
        return "NotificationEntity{" +
                "channelId=" + channelId +
                ", cid='" + cid + '\'' +
                '}';
    }
}
