/*
 * Shows a vertical list of albums. onViewCreated sets up the RecyclerView and starts an Asynctask
 * POST to the album endpoint. Its listener parses the returned JSON array into Album objects and
 * feeds them to AlbumAdapter. onResume installs a back-key handler that puts ViewPagerFragment
 * into R.id.frame with a replace transaction.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.userone.asianconnections.Adapter.AlbumAdapter;
import com.example.userone.asianconnections.AsyncTask.Asynctask;
import com.example.userone.asianconnections.AsyncTask.OnAsyncListner;
import com.example.userone.asianconnections.GetterSetter.Album;
import com.example.userone.asianconnections.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayout;
    private AlbumAdapter mAdapter;
    private ArrayList<Album> dataArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated without attaching to container; the views are looked up and wired in
       // onViewCreated.
       View v= inflater.inflate(R.layout.album_fragment, container, false);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.albumRecyclerId);
        mLayout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayout);
        // Called from Asynctask.onPostExecute on the UI thread, so it may set the RecyclerView
        // adapter directly.
        OnAsyncListner albumListener = new OnAsyncListner() {
            @Override
            public void onAsyncListner(String string) {
                // A fresh list for each response, so albums from an earlier response are not kept.
                dataArray = new ArrayList<>();
                try {
                        // The body must be a top-level JSON array of objects, each with string
                        // fields sno, title, dated, image_path and image1 through image10. A
                        // missing key makes getString throw JSONException, which ends the loop at
                        // that element.
                        JSONArray mainArray = new JSONArray(string);
                        for (int i = 0; i < mainArray.length(); i++) {
                            Album album = new Album();
                            JSONObject jsonObject = mainArray.getJSONObject(i);
                            String sno=jsonObject.getString("sno");
                            String title = jsonObject.getString("title");
                            String dated = jsonObject.getString("dated");
                            String imagePath = jsonObject.getString("image_path");
                            String image1 = jsonObject.getString("image1");
                            String image2 = jsonObject.getString("image2");
                            String image3 = jsonObject.getString("image3");
                            String image4 = jsonObject.getString("image4");
                            String image5 = jsonObject.getString("image5");
                            String image6 = jsonObject.getString("image6");
                            String image7 = jsonObject.getString("image7");
                            String image8 = jsonObject.getString("image8");
                            String image9 = jsonObject.getString("image9");
                            String image10 = jsonObject.getString("image10");
                            album.setSno(sno);
                            album.setTitle(title);
                            album.setDated(dated);
                            album.setImage_path(imagePath);
                            album.setImage1(image1);
                            album.setImage2(image2);
                            album.setImage3(image3);
                            album.setImage4(image4);
                            album.setImage5(image5);
                            album.setImage6(image6);
                            album.setImage7(image7);
                            album.setImage8(image8);
                            album.setImage9(image9);
                            album.setImage10(image10);
                            dataArray.add(album);
                            // A new adapter is built and set on every pass, so after n elements
                            // the last one holds all n albums. An empty array never sets an
                            // adapter and leaves the list blank.
                            mAdapter= new AlbumAdapter(getContext(),dataArray);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                } catch (JSONException e) {
                    // Only a stack trace is printed; albums parsed before the bad element stay on
                    // screen, because the adapter was already set on each earlier pass.
                    e.printStackTrace();
                }
            }
        };
            String AlbumUrl="http://content.example/rest.php?response=All_Albums";
            // The request starts after the listener exists, and runs again each time the view is
            // recreated.
            Asynctask myAsync = new Asynctask(getContext(), AlbumUrl, albumListener);
            myAsync.execute();
    }

    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events at all.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acts only on the release of BACK and returns true, so the activity's own back
                // handling does not also run. The key-down event returns false.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    // Requires the host context to be a FragmentActivity. The replace is not added
                    // to the back stack.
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
