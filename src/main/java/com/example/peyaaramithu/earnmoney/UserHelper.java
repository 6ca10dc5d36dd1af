/*
 * Stores and reads the logged-in user id in the private userHelper preferences. getInstance builds
 * a new helper on every call, but all helpers read the same file. getLoggedInUserId answers null
 * until an id is set.
 */
package com.example.peyaaramithu.earnmoney;

import android.content.Context;
import android.content.SharedPreferences;

public class UserHelper {
    private final SharedPreferences preferences;

    private UserHelper(Context context) {
        preferences = context.getSharedPreferences("userHelper", Context.MODE_PRIVATE);
    }

    public static UserHelper getInstance(Context context) {
        return new UserHelper(context);
    }

    public void setUserLoginData(String userId) {
        preferences.edit().putString("loggedInUserId", userId).apply();
    }

    public String getLoggedInUserId() {
        return preferences.getString("loggedInUserId", null);
    }
}
