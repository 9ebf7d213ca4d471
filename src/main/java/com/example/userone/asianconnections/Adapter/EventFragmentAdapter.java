/*
 * Shows events as cards with an image, a title and a post text. Tapping the title or the image
 * replaces the R.id.frame container with an EventDetailFragment. That fragment receives the
 * event's title, image path, post and video as bundle arguments. The context must be a
 * FragmentActivity, because both click handlers cast it.
 */
package com.example.userone.asianconnections.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.userone.asianconnections.Fragment.EventDetailFragment;
import com.example.userone.asianconnections.GetterSetter.Event;
import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class EventFragmentAdapter extends RecyclerView.Adapter <EventFragmentAdapter.ViewHolder> {

    Context context;
    /**
     * This is the caller's list. The click handlers read it again when they run, not only at bind
     * time.
     */
    ArrayList<Event> eventData;


    // create constructor to initialize context and data
    public EventFragmentAdapter(Context context, ArrayList<Event> dataEvent) {

        this.context = context;
        this.eventData = dataEvent;

    }
    @Override
    public EventFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate CardView design xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_fragment_adapter, parent, false);
        EventFragmentAdapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(EventFragmentAdapter.ViewHolder holder, final int position) {

        // The image path is used whole as the URL and must be non-null, since replace is called on
        // it. The detail fragment receives this path unencoded.
        final String imageLink = eventData.get(position).getImage_path();

        try {
            // Spaces are encoded so the path parses as a URI, e.g. "event 1.jpg" becomes
            // "event%201.jpg". On failure the launcher icon replaces what the view showed before.
            URI uri = new URI(imageLink.replace(" ", "%20"));
            Log.e("image ", "" + uri);

            Picasso.with(context).load(String.valueOf(uri)).error(R.mipmap.ic_launcher).into(holder.imageEvent);
        }catch (URISyntaxException e){
           e.printStackTrace();
           Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.imageEvent);
        }
        // The text is set after the image request starts, and it is set whether or not the URI
        // parsed.
        holder.title.setText(eventData.get(position).getTitle());
        holder.post.setText(eventData.get(position).getPost());

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventDetailFragment eventFragment = new EventDetailFragment();
                // The cast throws ClassCastException if the context is not a FragmentActivity.
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, eventFragment);
                Bundle bundle = new Bundle();
                // The bundle uses the keys "title", "image", "post" and "video". Renaming one here
                // needs the same change wherever these arguments are read.
                bundle.putString("title", eventData.get(position).getTitle());

                bundle.putString("image", imageLink);
                bundle.putString("post",eventData.get(position).getPost());
                bundle.putString("video",eventData.get(position).getVideo());


                // The arguments are attached before the commit, so the fragment has them when it
                // is created.
                eventFragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        // Tapping the image repeats the title's navigation with the same arguments, so both
        // handlers must change together.
        holder.imageEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventDetailFragment eventFragment = new EventDetailFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, eventFragment);
                Bundle bundle = new Bundle();
                bundle.putString("title", eventData.get(position).getTitle());

                bundle.putString("image", imageLink);
                bundle.putString("post",eventData.get(position).getPost());
                bundle.putString("video",eventData.get(position).getVideo());


                eventFragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        // return size of List
        return eventData.size();
    }

    /**
     * Looks up the card's views once per inflated layout so that binding only fills them in.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView title, post;
        ImageView imageEvent;
        public ViewHolder(View itemView) {

            super(itemView);
            cardView = (CardView)itemView.findViewById(R.id.EventCardView);
            title = (TextView)itemView.findViewById(R.id.EventTitleId);
            post = (TextView)itemView.findViewById(R.id.postId);
            imageEvent = (ImageView) itemView.findViewById(R.id.EventImageId);
        }
    }
}
