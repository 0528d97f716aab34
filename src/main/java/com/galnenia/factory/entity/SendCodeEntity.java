/*
 * Holds one captcha string, read and written through plain accessors.
 */
package com.galnenia.factory.entity;

public class SendCodeEntity {

    public String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
