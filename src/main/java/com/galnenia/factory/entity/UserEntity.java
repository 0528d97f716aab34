/*
 * Pairs a token string with a nested UserBean profile, which in turn nests a NotifySettingBean
 * holding one push flag. Every type here only stores values: each getter returns its field and
 * each setter replaces it, with no checks, copying or conversion. Timestamps and the birthdate are
 * kept as raw strings, so any parsing or time-zone handling happens in the code that reads them.
 */
package com.galnenia.factory.entity;

public class UserEntity {

    public String token;
    /**
     * Null until set; callers reading profile fields through getUser() must check it first.
     */
    public UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Field names use snake case, so any mapping from data keyed by name must use these exact
     * spellings, and the getters and setters keep them too.
     */
    public static class UserBean {

        /**
         * Numeric id as an int, separate from the string uid; it defaults to 0 when never set,
         * which cannot be told apart from a real 0.
         */
        public int id;
        public String uid;
        /**
         * state and status are two distinct string fields; nothing here relates or validates them.
         */
        public String state;
        public String status;
        /**
         * The country code and the phone number are stored apart, so a full number has to be
         * assembled by the reader.
         */
        public String phone_country_code;
        public String phone;
        public String nickname;
        public String nickname_pinyin;
        public String gender;
        public String custom_status;
        public String avatar;
        public String birthdate;
        public String timezone;
        public String locale;
        /**
         * Primitive boolean: defaults to false, so an absent value reads the same as false.
         */
        public boolean contact_verify_required;
        /**
         * May be null, in which case isPush cannot be reached without a check.
         */
        public NotifySettingBean notify_setting;
        /**
         * These counters are plain ints defaulting to 0; nothing here bounds them or keeps them
         * non-negative.
         */
        public int reported_times;
        public int prohibited_msg_count;
        public String last_login_at;
        public String connection_status;
        public String created_at;
        public String updated_at;



        public String getAvatar() {
            return avatar;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getConnection_status() {
            return connection_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCustom_status() {
            return custom_status;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getLast_login_at() {
            return last_login_at;
        }

        public String getLocale() {
            return locale;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNickname_pinyin() {
            return nickname_pinyin;
        }

        public NotifySettingBean getNotify_setting() {
            return notify_setting;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_country_code() {
            return phone_country_code;
        }

        public int getProhibited_msg_count() {
            return prohibited_msg_count;
        }

        public int getReported_times() {
            return reported_times;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public boolean isContact_verify_required() {
            return contact_verify_required;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public void setConnection_status(String connection_status) {
            this.connection_status = connection_status;
        }

        public void setContact_verify_required(boolean contact_verify_required) {
            this.contact_verify_required = contact_verify_required;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCustom_status(String custom_status) {
            this.custom_status = custom_status;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_login_at(String last_login_at) {
            this.last_login_at = last_login_at;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNickname_pinyin(String nickname_pinyin) {
            this.nickname_pinyin = nickname_pinyin;
        }

        public void setNotify_setting(NotifySettingBean notify_setting) {
            this.notify_setting = notify_setting;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_country_code(String phone_country_code) {
            this.phone_country_code = phone_country_code;
        }

        public void setProhibited_msg_count(int prohibited_msg_count) {
            this.prohibited_msg_count = prohibited_msg_count;
        }

        public void setReported_times(int reported_times) {
            this.reported_times = reported_times;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * The only setting held here is push, a primitive boolean that reads false until set.
         */
        public static class NotifySettingBean {

            public boolean push;

            public boolean isPush() {
                return push;
            }

            public void setPush(boolean push) {
                this.push = push;
            }
        }
    }
}
