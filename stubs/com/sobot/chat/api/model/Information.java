// Stand-in for the chat SDK's start parameters: what the chat is opened with.
package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Holds only three start parameters as plain strings, stored and returned without checks.
 */
public class Information implements Serializable {
    private String app_key;
    private String user_emails;
    private String customer_fields;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getUser_emails() {
        return user_emails;
    }

    public void setUser_emails(String user_emails) {
        this.user_emails = user_emails;
    }

    public String getCustomer_fields() {
        return customer_fields;
    }

    public void setCustomer_fields(String customer_fields) {
        this.customer_fields = customer_fields;
    }
}
