/*
 * Realm-persisted user record holding a name, an email and a token; the shown code only writes
 * these fields, through setters.
 */
package com.example.peyaaramithu.earnmoney.Models;

import io.realm.RealmObject;

public class RealmUserData extends RealmObject {
    private String name;
    private String email;
    private String token;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
