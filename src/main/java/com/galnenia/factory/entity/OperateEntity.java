package com.galnenia.factory.entity;

import java.util.List;

/**
 * The JSON content of a join_room / leave_room message: who did it and whom it concerns.
 */
public class OperateEntity {

    public User operator;
    public List<User> operated;

    public User getOperator() {
        return operator;
    }

    public void setOperator(User operator) {
        this.operator = operator;
    }

    public List<User> getOperated() {
        return operated;
    }

    public void setOperated(List<User> operated) {
        this.operated = operated;
    }

    /**
     * A user named in a notice message; content is the notice text when the message content is a
     * single user.
     */
    public static class User {

        public int user_id;
        public String uid;
        public String nickname;
        public String avatar;
        public String gender;
        public String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
