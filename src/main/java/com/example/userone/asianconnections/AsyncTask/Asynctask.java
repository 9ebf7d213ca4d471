/*
 * Runs one HTTP POST in the background while a non-cancelable progress dialog covers the screen,
 * then hands the response body to an OnAsyncListner on the UI thread. An IOException becomes the
 * literal "error", which makes onPostExecute show a toast instead of calling the listener.
 */
package com.example.userone.asianconnections.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Asynctask extends AsyncTask<Void, Void, String> {

    private Context context;
    private String url;
    private OnAsyncListner onAsync;
    private ProgressDialog prd;

    public Asynctask(Context context, String url, OnAsyncListner onAsync) {
        this.context = context;
        this.url = url;
        this.onAsync=onAsync;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created in onPreExecute, which runs on the UI thread before doInBackground, so prd is
        // set by the time onPostExecute dismisses it.
        prd = new ProgressDialog(context);
        prd.setTitle("Loading...");
        prd.setMessage("Please wait while loading data..!!");
        prd.setCancelable(false);
        prd.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        String result = null;
        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            result = EntityUtils.toString(httpEntity);
            Log.e("result", result);
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException from execute or from reading the body is mapped to the "error"
            // marker.
            result = "error";
        }

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        prd.dismiss();
        // Compared by content, so a server body that is exactly "error" also takes the failure
        // branch. With a null listener the result is dropped after the dialog closes.
        if (!s.equals("error")) {
            if (onAsync!=null){
                onAsync.onAsyncListner(s);
            }
        } else {
            Log.e("Error", "please check ur data connection");
            Toast.makeText(context,"Please check your Internet Connection",Toast.LENGTH_LONG).show();
        }
    }
}
