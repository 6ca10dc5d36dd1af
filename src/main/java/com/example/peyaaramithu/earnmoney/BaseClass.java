/*
 * Keeps the backend endpoint addresses and one Volley request queue that every screen's requests
 * share. Each endpoint is fixed once, when the class loads. getmInstance builds the queue on its
 * first call and returns that same queue on every later call.
 */
package com.example.peyaaramithu.earnmoney;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseClass {
    // The backend's address is a setting: the system property "earnmoney.backend", read when this class
    // loads; by default the backend stand-in (stubs/backend) on this machine.
    public static final String kbaseUrl = System.getProperty("earnmoney.backend", "http://127.0.0.1:8089/");
    /**
     * Each endpoint is the base joined directly to a path name, so the base must end with a slash
     * for the name to form its own path segment.
     */
    public static final String kgetUserData = kbaseUrl + "getUserData";
    public static final String kgetsumfromhistory = kbaseUrl + "getsumfromhistory";
    public static final String kgethistory = kbaseUrl + "gethistory";
    public static final String kupdatepoints = kbaseUrl + "updatepoints";
    public static final String kconvertpointtobalance = kbaseUrl + "convertpointtobalance";
    public static final String kaddhistory = kbaseUrl + "addhistory";

    private static BaseClass mInstance;
    private RequestQueue mRequestQueue;

    /**
     * The application context lets the long-lived queue outlive any activity that passes itself
     * in.
     */
    private BaseClass(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized so that two first calls on different threads cannot build two queues. Once the
     * instance exists, the context argument is ignored.
     */
    public static synchronized BaseClass getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BaseClass(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
