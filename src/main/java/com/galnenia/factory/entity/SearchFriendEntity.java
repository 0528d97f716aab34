package com.galnenia.factory.entity;

/**
 * A user found by friend:request:searchUser, or one built from a message or request: id is the
 * user id.
 */
public class SearchFriendEntity {

    public int id;
    public String uid;
    public String nickname;
    public String avatar;
    public String gender;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
