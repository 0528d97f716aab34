/*
 * Holds one chat message row and tells a multi-type list adapter which layout the row needs. Each
 * message kind has a string constant, as it appears in the type field, paired with an int view
 * type. getItemType converts type through convertType, which also compares user_id with
 * UserUtil.getId() so that the current user's own text and image messages get view types 13 and
 * 14. Null or unrecognised types fall back to the plain text view type.
 */
package com.galnenia.factory.db;

import app.util.UserUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageDB extends BaseDbModel<MessageDB> implements MultiItemEntity {
    /**
     * 文本类型 {@link #TYPE_TEXT_INT}
     */
    public static  final String TYPE_TEXT = "text";
    /**
     * Each int view type pairs with the string constant above it. The ints run from 1 to 15 and
     * must stay distinct, because the adapter tells layouts apart by these values.
     */
    public static  final int TYPE_TEXT_INT = 1;

    /**
     * 图片类型 {@link #TYPE_IMAGE_INT}
     */
    public static  final String TYPE_IMAGE = "image";
    public static  final int TYPE_IMAGE_INT = 2;

    /**
     * 加入聊天室 {@link #TYPE_JOIN_ROOM_INT}
     */
    public static  final String TYPE_JOIN_ROOM = "join_room";
    public static  final int TYPE_JOIN_ROOM_INT = 3;

    /**
     * 退出聊天室 {@link #TYPE_LEAVE_ROOM_INT}
     */
    public static  final String TYPE_LEAVE_ROOM = "leave_room";
    public static  final int TYPE_LEAVE_ROOM_INT = 4;

    /**
     * 成为好友 {@link #TYPE_BECAME_FRIEND_INT}
     */
    public static  final String TYPE_BECAME_FRIEND = "became_friend";
    public static  final int TYPE_BECAME_FRIEND_INT = 5;

    /**
     * 非好友警告 {@link #TYPE_NON_FRIEND_WARNING_INT}
     */
    public static  final String TYPE_NON_FRIEND_WARNING = "non_friend_warning";
    public static  final int TYPE_NON_FRIEND_WARNING_INT = 6;


    /**
     * 关于投诉的回复 {@link #TYPE_COMPLAINT_REPLY_INT}
     */
    public static  final String TYPE_COMPLAINT_REPLY = "complaint_reply";
    public static  final int TYPE_COMPLAINT_REPLY_INT = 7;


    /**
     * 关于反馈的回复 {@link #TYPE_FEEDBACK_REPLY_INT}
     */
    public static  final String TYPE_FEEDBACK_REPLY = "feedback_reply";
    public static  final int TYPE_FEEDBACK_REPLY_INT = 8;

    /**
     * 群聊名称改变的通知 {@link #TYPE_CHANNEL_NAME_CHANGED_INT}
     */
    public static  final String TYPE_CHANNEL_NAME_CHANGED = "channel_name_changed";
    public static  final int TYPE_CHANNEL_NAME_CHANGED_INT = 9;

    /**
     * 消息已被屏蔽 {@link #TYPE_MESSAGE_BLOCKED_INT}
     */
    public static  final String TYPE_MESSAGE_BLOCKED = "message-blocked";
    /**
     * This string uses a hyphen where most multi-word type strings use underscores. convertType
     * matches exactly, so "message_blocked" would not reach TYPE_MESSAGE_BLOCKED_INT and would be
     * shown as plain text.
     */
    public static  final int TYPE_MESSAGE_BLOCKED_INT = 10;

    /**
     * 系统通知 {@link #TYPE_SYSTEM_NOTICE_INT}
     */
    public static  final String TYPE_SYSTEM_NOTICE = "system-notice";
    /**
     * This string has no int of its own; convertType maps it to TYPE_SYSTEM_NOTICE_INT.
     */
    public static  final String TYPE_I_ACCEPT_FRIEND = "i_accept_friend";
    public static  final int TYPE_SYSTEM_NOTICE_INT = 11;

    /**
     * 系统文字通知 {@link #TYPE_SYSTEM_INT}
     */
    public static  final String TYPE_SYSTEM = "system";
    public static  final int TYPE_SYSTEM_INT = 12;

    /**
     * 自己发的文字消息 {@link #TYPE_USER_TEXT_INT}
     */
    public static  final int TYPE_USER_TEXT_INT = 13;

    /**
     * 自己发的图片消息 {@link #TYPE_USER_IMAGE_INT}
     */
    public static  final int TYPE_USER_IMAGE_INT = 14;

    /**
     * 空类型 {@link #TYPE_NONE_INT}
     */
    public static  final int TYPE_NONE_INT = 15;



    /**
     * These fields are the stored message's columns. user_id decides between the own and other
     * layouts, and type selects the view type; sending, delete, uploadFile and createMillis are
     * plain values with no logic in this class.
     */
    public String cid;
    public int id;
    public String uid;
    public int channel_id;
    public int user_id;
    public String nickname;
    public String status;
    public String gender;
    public String type;
    public String content;
    public String file;
    public String uploadFile;
    public String created_at;
    public String avatar;
    public int db_owner;
    public boolean delete;
    public boolean sending;
    public long createMillis;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDb_owner() {
        return db_owner;
    }

    public void setDb_owner(int db_owner) {
        this.db_owner = db_owner;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }


    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    @Override
    public boolean isSame(MessageDB oldItem) {
        return false;
    }

    @Override
    public boolean isUiContentSame(MessageDB oldItem) {
        return false;
    }

    @Override
    public int getItemType() {
        // The view type is recomputed on each call from type and the current user id, so a change
        // in either one alters the result.
        return convertType(type);
    }

    private int convertType(String type){
        // A message with no type is shown as another user's text message, even when user_id is the
        // current user's id.
        if (type == null){
            //default value.
            return TYPE_TEXT_INT;
        }
        switch (type){
            case TYPE_TEXT:
                //用户消息
                if (user_id == UserUtil.getId()){
                    return TYPE_USER_TEXT_INT;
                }
                return TYPE_TEXT_INT;
            case TYPE_IMAGE:
                if (user_id == UserUtil.getId()){
                    return TYPE_USER_IMAGE_INT;
                }
                return TYPE_IMAGE_INT;
            case TYPE_JOIN_ROOM: return TYPE_JOIN_ROOM_INT;
            case TYPE_LEAVE_ROOM: return TYPE_LEAVE_ROOM_INT;
            case TYPE_BECAME_FRIEND: return TYPE_BECAME_FRIEND_INT;
            case TYPE_NON_FRIEND_WARNING: return TYPE_NON_FRIEND_WARNING_INT;
            case TYPE_COMPLAINT_REPLY: return TYPE_COMPLAINT_REPLY_INT;
            case TYPE_FEEDBACK_REPLY: return TYPE_FEEDBACK_REPLY_INT;
            case TYPE_CHANNEL_NAME_CHANGED: return TYPE_CHANNEL_NAME_CHANGED_INT;
            case TYPE_MESSAGE_BLOCKED: return TYPE_MESSAGE_BLOCKED_INT;
            // Both system-notice and i_accept_friend fall through to the same system notice view
            // type, 11.
            case TYPE_SYSTEM_NOTICE:
            case TYPE_I_ACCEPT_FRIEND: {
                return TYPE_SYSTEM_NOTICE_INT;
            }
            case TYPE_SYSTEM: return TYPE_SYSTEM_INT;
        }
        // This line is reached for any non-null string that no case matches, including differently
        // cased forms such as "TEXT", which are then shown as view type 1.
        return TYPE_TEXT_INT;
    }
}
