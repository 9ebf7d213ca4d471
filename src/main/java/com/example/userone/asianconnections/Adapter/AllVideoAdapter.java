/*
 * Shows a YouTube thumbnail for each video link and, when a card is tapped, opens
 * YouTubeVideoActivity with that video's id. Each bind rebuilds the ids of the whole list and
 * stores them, along with the list size, in static fields of Config. The click handler reads the
 * id from there using the card's layout position. A card can therefore only be tapped usefully
 * after at least one bind has filled Config.video_url_array.
 */
package com.example.userone.asianconnections.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.userone.asianconnections.Activity.YouTubeVideoActivity;
import com.example.userone.asianconnections.Config;
import com.example.userone.asianconnections.GetterSetter.VideoUrl;
import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllVideoAdapter  extends RecyclerView.Adapter<AllVideoAdapter.ViewHolder> {
    ArrayList<VideoUrl> videoData;
    Context context;
    // create constructor to initialize context and data

    public AllVideoAdapter(Context context, ArrayList<VideoUrl> data) {
        // constructor
        this.context = context;
        this.videoData = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate CardView design xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allvideo_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


      // Every bind walks the whole list, so binding one card costs time proportional to the list
      // size.
      String[] finalvideoLink = new String[videoData.size()];
        Config.videodatasize=videoData.size();
        String[] videoLinkArray = new String[videoData.size()];
        for (int i = 0; i < videoData.size(); i++) {
            videoLinkArray[i] = videoData.get(i).getLink();
            Log.e("videoArray ", "" + videoLinkArray[i]);
            // The thumbnail comes from the link at this card's position, converted by
            // getImageUrlQuietly.
            Picasso.with(context).load(getImageUrlQuietly(videoLinkArray[position])).error(R.mipmap.ic_launcher).into(holder.imageVideo);

        }




        for (int i = 0; i < videoLinkArray.length; i++) {
            String videoLink = videoLinkArray[i];
            String result = videoLink.substring(videoLink.indexOf("=") + 1);// example output: xyz123345561
            finalvideoLink[i] = result;
            // The same array object is stored on every pass, so once the loop ends Config holds
            // the id for every position.
            Config.video_url_array=finalvideoLink;
            Log.e("length of video link", "" + finalvideoLink.length);
        }


    }


    @Override
    public int getItemCount() {
        return videoData.size();
    }


    /**
     * Reads the "v" query parameter and builds the thumbnail URL from it. A null link returns
     * null, and so does a link whose Uri is not hierarchical, because getQueryParameter then
     * throws UnsupportedOperationException, which is caught here. If the link has no "v"
     * parameter, the id is null and the URL contains "null".
     */
    public String getImageUrlQuietly(String youtubeUrl) {
        // parse Url and return null in case of failure
        if (youtubeUrl != null) {
            try {
                // extract "v" VideoId from Url
                String videoId = Uri.parse(youtubeUrl).getQueryParameter("v");
                // return url of thumbnail Image
                return String.format("http://img.youtube.com/vi/%s/0.jpg", videoId);
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageVideo;


        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.allvideoCardview);
            imageVideo = (ImageView) itemView.findViewById(R.id.videoImage);


            // The listener is attached once per holder and looks up the position only at click
            // time, so it stays correct after the holder is recycled to another position.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("LayoutPosition", "" + getLayoutPosition());
                    Intent intent = new Intent(context,YouTubeVideoActivity.class);
                    // This indexes the shared static array, so it depends on a bind having filled
                    // that array for the current list.
                    intent.putExtra("videoLink", Config.video_url_array[getLayoutPosition()]);
                    Log.e("link", "" + Config.video_url_array[getLayoutPosition()]);
                    context.startActivity(intent);
                }
            });
        }
    }
}
