/*
 * Callback through which Asynctask hands a successful response body to its caller.
 */
package com.example.userone.asianconnections.AsyncTask;

public interface OnAsyncListner {
    void onAsyncListner(String result);
}
