/*
 * Holds one friend request, both as parsed from the server and as stored per account, and also
 * serves as an item of a multi-type list, where type picks a request row or a header. BaseDbModel
 * runs fillKeys before each database call to stamp the owning account and build the key. isSame
 * and isUiContentSame let list diffs match requests by id and detect changes in status, message,
 * nickname or avatar.
 */
package com.galnenia.factory.db;

import app.util.UserUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * A friend request row (columns in FriendRequestDB_Table), parsed by Gson from the server's
 * friend request JSON. type is no column: it is the list item type (0 a request, 1 a section
 * header). primaryKey and db_owner are filled in before a write, so one user's copy of a request
 * is always the same row.
 */
public class FriendRequestDB extends BaseDbModel<FriendRequestDB> implements MultiItemEntity {

    /**
     * Local row key, built by fillKeys from db_owner, an underscore and id.
     */
    public String primaryKey;
    public int id;
    public String message;
    public String status;
    public String avatar;
    public String nickname;
    public int user_id;
    public String expire_at;
    public String title;
    public String gender;
    public String uid;
    /**
     * Id of the account the row belongs to. It stays 0 until fillKeys sets it from UserUtil.
     */
    public int db_owner;

    /** List item type: 0 a request, 1 a section header. */
    public int type;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDb_owner() {
        return db_owner;
    }

    public void setDb_owner(int db_owner) {
        this.db_owner = db_owner;
    }

    /**
     * The only setter for the list type. Header items need 1 here, since getItemType reports this
     * field unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // The multi-type list adapter reads this value to pick the row layout for the item.
        return type;
    }

    @Override
    protected void fillKeys() {
        // An owner that is already set is kept; only 0 takes the current account's id.
        if (db_owner == 0) {
            db_owner = UserUtil.getId();
        }
        // Owner 7 and request 15 give "7_15", so each account keeps its own row for the same
        // request.
        primaryKey = db_owner + "_" + id;
    }

    @Override
    public boolean isSame(FriendRequestDB item) {
        // Matches by server id only, so a request whose status changed is still the same item. A
        // null item never matches.
        return item != null && id == item.id;
    }

    @Override
    public boolean isUiContentSame(FriendRequestDB item) {
        // Only these four fields count as a content change, so a new expire_at, title or gender
        // alone leaves the item unchanged for the diff.
        return item != null && Objects.equals(status, item.status) && Objects.equals(message, item.message)
                && Objects.equals(nickname, item.nickname) && Objects.equals(avatar, item.avatar);
    }
}
