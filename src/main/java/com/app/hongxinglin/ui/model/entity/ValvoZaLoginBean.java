/*
 * Login result fields: two user ids, a nullable expiry, and a token key and value.
 */
package com.app.hongxinglin.ui.model.entity;

public class ValvoZaLoginBean {

    public String sdk_user_id;
    public String user_id;
    public Integer expires;
    public String token_key;
    public String token_value;
}
