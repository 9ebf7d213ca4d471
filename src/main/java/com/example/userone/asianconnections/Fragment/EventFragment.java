/*
 * Shows a vertical list of events. onViewCreated sets up the RecyclerView and posts to the event
 * endpoint through Asynctask. Its listener parses the JSON array into Event objects for
 * EventFragmentAdapter, joining each image path with its file name. onResume installs a back-key
 * handler that puts ViewPagerFragment into R.id.frame instead of popping the back stack.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.userone.asianconnections.Adapter.EventFragmentAdapter;
import com.example.userone.asianconnections.AsyncTask.Asynctask;
import com.example.userone.asianconnections.AsyncTask.OnAsyncListner;
import com.example.userone.asianconnections.GetterSetter.Event;
import com.example.userone.asianconnections.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayout;
    private EventFragmentAdapter mAdapter;
    private ArrayList<Event> dataArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v =inflater.inflate(R.layout.fragment_event, container, false);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.eventRecyclerId);
        mLayout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayout);
        String EventUrl="http://content.example/rest.php?response=All_Events";
        // Logs the endpoint at error level, so it shows up under default log filters.
        Log.e("url of event",""+EventUrl);
       // Runs on the UI thread from Asynctask.onPostExecute, and only for bodies other than
       // "error".
       OnAsyncListner eventListener = new OnAsyncListner() {
            @Override
            public void onAsyncListner(String string) {
                // Replaced on each response, so earlier events are not carried over.
                dataArray = new ArrayList<>();
                try {
                    JSONArray mainArray = new JSONArray(string);
                    for (int i = 0; i < mainArray.length(); i++) {
                        Event event = new Event();
                        JSONObject jsonObject = mainArray.getJSONObject(i);
                        // getInt accepts a JSON number or a numeric string; any other value throws
                        // JSONException and ends parsing at this element.
                        Integer sno = jsonObject.getInt("sno");
                        String title = jsonObject.getString("title");
                        String imagePath = jsonObject.getString("image_path");
                        String image = jsonObject.getString("image");
                        String post = jsonObject.getString("post");
                        // Kept as received; an empty string means the event has no video.
                        String video = jsonObject.getString("video");

                        // Plain concatenation with no separator added: "img/" plus "a.jpg" gives
                        // "img/a.jpg", so image_path must already end with one.
                        String image_path = imagePath + image;
                        event.setSno(sno);
                        event.setTitle(title);
                        event.setImage_path(image_path);
                        event.setPost(post);
                        event.setVideo(video);
                        Log.e("name is ",""+image_path);
                        dataArray.add(event);
                        // Rebuilt and set on every pass, so the last adapter holds all n events.
                        // An empty array leaves no adapter set.
                        mAdapter = new EventFragmentAdapter(getContext(), dataArray);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                } catch (JSONException e) {
                    // Events parsed before the failing element remain displayed, because the
                    // adapter was set on each earlier pass.
                    e.printStackTrace();
                }
            }
        };
        Asynctask myAsync = new Asynctask(getContext(), EventUrl, eventListener);
        myAsync.execute();
    }
    public void onResume() {
        super.onResume();
        // Focus on the root view is what routes key events to the listener below.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Consumes only the BACK release; requires the host to be a FragmentActivity, and
                // the replace is not added to the back stack.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    FragmentManager fm =
                            ((FragmentActivity) getContext()).getSupportFragmentManager();
                    fm.beginTransaction().replace(R.id.frame, new ViewPagerFragment()).commit();
                    return true;
                }
                return false;
            }
        } );
    }
}
