/*
 * Holds one channel, both as parsed from the server and as stored per account in the local
 * database, and tells list diffs whether two channels match and whether their content changed.
 * BaseDbModel runs fillKeys before every save, update, delete or exists call. fillKeys stamps
 * db_owner with the id from UserUtil and builds primaryKey from db_owner and the channel id.
 * isSame matches by id alone, while isUiContentSame compares a fixed set of fields, so changes to
 * other fields do not count as a content change.
 */
package com.galnenia.factory.db;

import app.util.UserUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * A channel row (columns in ChannelDB_Table), parsed by Gson from the server's channel JSON. The
 * same class also carries a member of a channel (channel:getUsers), where the Gson-only owner flag
 * marks the group owner; owner is no column. primaryKey and db_owner are not in the server JSON:
 * they are filled in before a write, so one user's copy of a channel is always the same row.
 */
public class ChannelDB extends BaseDbModel<ChannelDB> implements Serializable {

    /**
     * Local row key, built by fillKeys from db_owner, an underscore and id.
     */
    public String primaryKey;
    /**
     * Server id of the channel. isSame compares only this field, and fillKeys puts it into
     * primaryKey.
     */
    public int id;
    public String memo_alias;
    public String memo_phone;
    public int msg_count;
    /**
     * One of the fields isUiContentSame compares, so a change in this count counts as a content
     * change.
     */
    public int unread_msg_count;
    public boolean muted;
    public boolean blacklisted;
    public String name;
    public String avatar;
    public String type;
    public int owner_id;
    public String last_msg;
    public String last_msg_at;
    public String announcement;
    public int user_id;
    public String uid;
    public String phone;
    public String nickname;
    public String status;
    public String gender;
    public long insertMillis;
    public int member_count;
    public boolean isPushNew;
    public String remark_nickname;
    public boolean delete;
    public String sendingCid;
    public String updated_at;
    /**
     * Id of the account the row belongs to. A value of 0 means not set yet, and fillKeys then
     * takes UserUtil.getId().
     */
    public int db_owner;

    /** Gson only: the member is the owner of the group. */
    public boolean owner;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo_alias() {
        return memo_alias;
    }

    public void setMemo_alias(String memo_alias) {
        this.memo_alias = memo_alias;
    }

    public String getMemo_phone() {
        return memo_phone;
    }

    public void setMemo_phone(String memo_phone) {
        this.memo_phone = memo_phone;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isBlacklisted() {
        return blacklisted;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getLast_msg_at() {
        return last_msg_at;
    }

    public void setLast_msg_at(String last_msg_at) {
        this.last_msg_at = last_msg_at;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public long getInsertMillis() {
        return insertMillis;
    }

    public void setInsertMillis(long insertMillis) {
        this.insertMillis = insertMillis;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public boolean isPushNew() {
        return isPushNew;
    }

    public void setPushNew(boolean isPushNew) {
        this.isPushNew = isPushNew;
    }

    public String getRemark_nickname() {
        return remark_nickname;
    }

    public void setRemark_nickname(String remark_nickname) {
        this.remark_nickname = remark_nickname;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getSendingCid() {
        return sendingCid;
    }

    public void setSendingCid(String sendingCid) {
        this.sendingCid = sendingCid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getDb_owner() {
        return db_owner;
    }

    public void setDb_owner(int db_owner) {
        this.db_owner = db_owner;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    protected void fillKeys() {
        // Only an unset owner is filled in, so an owner that is already set, such as one assigned
        // by hand, is kept.
        if (db_owner == 0) {
            db_owner = UserUtil.getId();
        }
        // Rebuilt on every call from the current owner and id. Owner 7 and channel 42 give "7_42",
        // so the same channel under two accounts is two rows, and saving it again for one account
        // reaches the same row.
        primaryKey = db_owner + "_" + id;
    }

    @Override
    public boolean isSame(ChannelDB item) {
        // Identity for list diffs: two copies of one channel with different content still count as
        // the same item, and a null item never matches.
        return item != null && id == item.id;
    }

    @Override
    public boolean isUiContentSame(ChannelDB item) {
        // Compares name, nickname, alias, avatar, last message and its time, unread count, muted
        // flag and sendingCid. Objects.equals lets two nulls count as equal. Fields outside this
        // list, such as announcement or member_count, can differ without the item counting as
        // changed.
        return item != null && Objects.equals(name, item.name) && Objects.equals(nickname, item.nickname)
                && Objects.equals(memo_alias, item.memo_alias) && Objects.equals(avatar, item.avatar)
                && Objects.equals(last_msg, item.last_msg) && Objects.equals(last_msg_at, item.last_msg_at)
                && unread_msg_count == item.unread_msg_count && muted == item.muted
                && Objects.equals(sendingCid, item.sendingCid);
    }
}
