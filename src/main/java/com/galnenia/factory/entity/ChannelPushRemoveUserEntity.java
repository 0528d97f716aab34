/*
 * Plain holder pairing a channel id with a list of user ids; the accessors only read or replace
 * the public fields, so the list is shared, not copied.
 */
package com.galnenia.factory.entity;

import java.util.List;

/**
 * 群删除成员  ChannelPushRemoveUserEntity
 */
public class ChannelPushRemoveUserEntity {

    public String channelId;
    public List<String> userIds;

    public String getChannelId() {
        return channelId;
    }

    public List<String> getUserIds(){
        return userIds;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserIds(List<String> userIds){
        this.userIds = userIds;
    }


}
