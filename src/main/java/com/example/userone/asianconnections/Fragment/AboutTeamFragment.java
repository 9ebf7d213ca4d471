/*
 * Screen listing team members. Its view is the RecyclerView from fragment_list. Once that view
 * exists, an Asynctask fetches the About_team endpoint, and its listener parses the body into
 * AboutTeam objects and hands them to AboutTeamAdapter. BackKey is installed on every resume,
 * after the view exists.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.userone.asianconnections.Adapter.AboutTeamAdapter;
import com.example.userone.asianconnections.AsyncTask.Asynctask;
import com.example.userone.asianconnections.AsyncTask.OnAsyncListner;
import com.example.userone.asianconnections.GetterSetter.AboutTeam;
import com.example.userone.asianconnections.R;
import com.example.userone.asianconnections.Services.WebServices;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the team of the About_team endpoint (objects with name, designation and image_path);
 * back returns to ViewPagerFragment.
 */
public class AboutTeamFragment extends Fragment {
    /**
     * Kept in a field so the listener, which runs after the request completes, can attach the
     * adapter.
     */
    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The request starts from onViewCreated, so it runs each time the view is built, including
        // when the section is opened again from the menu.
        new Asynctask(getContext(), WebServices.aboutTeam, new OnAsyncListner() {
            @Override
            public void onAsyncListner(String result) {
                ArrayList<AboutTeam> dataArray = new ArrayList<>();
                try {
                    // The body must be a top-level JSON array. A malformed element or a missing
                    // key throws JSONException and ends the loop, keeping the members parsed
                    // before it.
                    JSONArray mainArray = new JSONArray(result);
                    for (int i = 0; i < mainArray.length(); i++) {
                        JSONObject jsonObject = mainArray.getJSONObject(i);
                        AboutTeam aboutTeam = new AboutTeam();
                        aboutTeam.setName(jsonObject.getString("name"));
                        aboutTeam.setDesignation(jsonObject.getString("designation"));
                        aboutTeam.setImage_path(jsonObject.getString("image_path"));
                        dataArray.add(aboutTeam);
                    }
                } catch (JSONException e) {
                    // The error is only printed; the code goes on to set an adapter with whatever
                    // was parsed, which is empty if the body was not an array.
                    e.printStackTrace();
                }
                // The adapter is set on both paths, so the list always ends up with one.
                // ContentTest waits for this adapter to report two items.
                mRecyclerView.setAdapter(new AboutTeamAdapter(getContext(), dataArray));
            }
        }).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called from onResume because BackKey reads getView(), which is only set after
        // onCreateView. Repeating it on each resume gives the root view focus again.
        BackKey.returnTo(this, new ViewPagerFragment());
    }
}
