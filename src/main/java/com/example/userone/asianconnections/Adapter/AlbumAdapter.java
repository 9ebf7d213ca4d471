/*
 * Shows albums as cards with a title and a cover image. Tapping the cover or the title replaces
 * whatever is in the R.id.frame container with an AlbumDetailFragment. That fragment receives the
 * album's title, its ten image names and its base path as bundle arguments. The adapter's context
 * must be a FragmentActivity, because both click handlers cast it to reach the support fragment
 * manager.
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
import android.widget.Toast;

import com.example.userone.asianconnections.Fragment.AlbumDetailFragment;
import com.example.userone.asianconnections.GetterSetter.Album;
import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class AlbumAdapter  extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    /**
     * This is the caller's list, read by position on every bind.
     */
    ArrayList<Album> dataAlbum;
    Context context;

    // create constructor to initialize context and data
    public AlbumAdapter(Context context, ArrayList<Album> dataAlbum) {

        this.context = context;
        this.dataAlbum = dataAlbum;

    }
    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate CardView design xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_album_adapter, parent, false);
        AlbumAdapter.ViewHolder vh = new AlbumAdapter.ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(AlbumAdapter.ViewHolder holder, int position) {

        // These values are copied into final locals so the anonymous click listeners below can
        // capture them. Each listener therefore carries the album as it was when this card was
        // bound, and the next bind replaces both listeners.
        final String title = dataAlbum.get(position).getTitle();
        final String image1 = dataAlbum.get(position).getImage1();
        final String image2 = dataAlbum.get(position).getImage2();
        final String image3 = dataAlbum.get(position).getImage3();
        final String image4 = dataAlbum.get(position).getImage4();
        final String image5 = dataAlbum.get(position).getImage5();
        final String image6 = dataAlbum.get(position).getImage6();
        final String image7 = dataAlbum.get(position).getImage7();
        final String image8 = dataAlbum.get(position).getImage8();
        final String image9 = dataAlbum.get(position).getImage9();
        final String image10 = dataAlbum.get(position).getImage10();
        final String imagePath = dataAlbum.get(position).getImage_path();
        holder.textview.setText(dataAlbum.get(position).getTitle());

        String coverImageUrl = dataAlbum.get(position).getImage_path()+ dataAlbum.get(position).getImage1();
        Log.e("imagepath length" , ""+coverImageUrl);
        try {
            URI uri = new URI(coverImageUrl.replace(" ", "%20"));
            Log.e("image ", "" + uri);
            Picasso.with(context).load(String.valueOf(uri)).error(R.mipmap.ic_launcher).into(holder.imageView);
        }catch (URISyntaxException u) {

            u.printStackTrace();
            // If the URI is malformed, the card shows the launcher icon and a toast reports the
            // failure, so a recycled card does not keep the previous album's cover.
            Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.imageView);
            Toast.makeText(context, "Error in retriving images", Toast.LENGTH_LONG).show();
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlbumDetailFragment albumFragment = new AlbumDetailFragment();
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not a FragmentActivity.
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, albumFragment);
                // The bundle uses these keys: "albumName", "image1" to "image10" and "imagePath".
                // Renaming any of them here needs the same change wherever these arguments are
                // read.
                Bundle bundle = new Bundle();
                bundle.putString("albumName",title);
                bundle.putString("image1", image1);
                bundle.putString("image2", image2);
                bundle.putString("image3", image3);
                bundle.putString("image4", image4);
                bundle.putString("image5", image5);
                bundle.putString("image6", image6);
                bundle.putString("image7", image7);
                bundle.putString("image8", image8);
                bundle.putString("image9", image9);
                bundle.putString("image10", image10);
                bundle.putString("imagePath", imagePath );
                // The arguments are attached before the commit, so the fragment has them by the
                // time it is created.
                albumFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });

        // Tapping the title opens the same detail screen as tapping the cover, with identical
        // arguments, so any change to one handler belongs in the other too.
        holder.titleNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumDetailFragment albumFragment = new AlbumDetailFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, albumFragment);
                Bundle bundle = new Bundle();
                Log.e("album name ", "" + title);
                bundle.putString("albumName",title);
                bundle.putString("image1", image1);
                bundle.putString("image2", image2);
                bundle.putString("image3", image3);
                bundle.putString("image4", image4);
                bundle.putString("image5", image5);
                bundle.putString("image6", image6);
                bundle.putString("image7", image7);
                bundle.putString("image8", image8);
                bundle.putString("image9", image9);
                bundle.putString("image10", image10);
                bundle.putString("imagePath", imagePath );
                albumFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // return size of List
        return dataAlbum.size();
    }

    /**
     * Looks up the card, both text views and the cover image once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardview;
        ImageView imageView;
        TextView textview ,titleNew;


        public ViewHolder(View itemView) {
            super(itemView);
            cardview = (CardView) itemView.findViewById(R.id.albumCardviewId);
            textview = (TextView) itemView.findViewById(R.id.alubmTextId);
            imageView = (ImageView) itemView.findViewById(R.id.alubmImageId);
            titleNew = (TextView) itemView.findViewById(R.id.titleNew);

        }

    }
}
