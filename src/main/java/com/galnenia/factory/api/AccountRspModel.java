package com.galnenia.factory.api;

import com.galnenia.factory.db.User;

/**
 * One row of the auth:login reply: the session token and the logged-in user.
 */
public class AccountRspModel {

    public String token;
    public User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
