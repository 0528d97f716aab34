/*
 * Holds one account's profile in public fields that Gson fills by matching the snake_case JSON
 * keys, with getters and setters over the same fields. Two comparisons decide equality for the
 * base model. isSame matches rows by server id alone. isUiContentSame looks only at nickname,
 * avatar and gender, so a change to any other field, such as phone or status, still counts as
 * equal content.
 */
package com.galnenia.factory.db;

import java.util.Date;
import java.util.Objects;

/**
 * The logged-in user's account row (columns in User_Table), parsed by Gson from the auth:login
 * reply. The primary key is the server id.
 */
public class User extends BaseDbModel<User> {

    /**
     * Server id and primary key, and the only field isSame compares. It stays 0 when the JSON has
     * no id, and then any two such objects count as the same row.
     */
    public int id;
    public String uid;
    public String phone_country_code;
    public String phone;
    public String nickname;
    public String nickname_pinyin;
    public String avatar;
    public String locale;
    public String timezone;
    public String state;
    /**
     * Kept as the server sends it; Gson leaves it at 0 when the key is absent.
     */
    public int prohibited_msg_count;
    public int reported_times;
    public String status;
    public String custom_status;
    public String connection_status;
    /**
     * The only timestamp typed as Date. created_at and updated_at stay as the raw strings from the
     * reply, so comparing or formatting them means parsing them first.
     */
    public Date last_login_at;
    public String gender;
    public String birthdate;
    /**
     * False when the reply omits the key, because Gson leaves unset primitives at their defaults.
     */
    public boolean contact_verify_required;
    public String created_at;
    public String updated_at;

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

    public String getPhone_country_code() {
        return phone_country_code;
    }

    public void setPhone_country_code(String phone_country_code) {
        this.phone_country_code = phone_country_code;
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

    public String getNickname_pinyin() {
        return nickname_pinyin;
    }

    public void setNickname_pinyin(String nickname_pinyin) {
        this.nickname_pinyin = nickname_pinyin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getProhibited_msg_count() {
        return prohibited_msg_count;
    }

    public void setProhibited_msg_count(int prohibited_msg_count) {
        this.prohibited_msg_count = prohibited_msg_count;
    }

    public int getReported_times() {
        return reported_times;
    }

    public void setReported_times(int reported_times) {
        this.reported_times = reported_times;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustom_status() {
        return custom_status;
    }

    public void setCustom_status(String custom_status) {
        this.custom_status = custom_status;
    }

    public String getConnection_status() {
        return connection_status;
    }

    public void setConnection_status(String connection_status) {
        this.connection_status = connection_status;
    }

    public Date getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(Date last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public boolean isContact_verify_required() {
        return contact_verify_required;
    }

    public void setContact_verify_required(boolean contact_verify_required) {
        this.contact_verify_required = contact_verify_required;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public boolean isSame(User item) {
        // True only for a non-null item with the same id. For example, two objects with id 5 but
        // different nicknames are the same row.
        return item != null && id == item.id;
    }

    @Override
    public boolean isUiContentSame(User item) {
        // Objects.equals makes the check null-safe and treats two null avatars as equal. The id is
        // not compared, so two different users with the same nickname, avatar and gender also
        // return true.
        return item != null && Objects.equals(nickname, item.nickname) && Objects.equals(avatar, item.avatar)
                && Objects.equals(gender, item.gender);
    }
}
