/*
 * Binds a list of team members to RecyclerView cards, each showing a name, a designation and a
 * photo loaded by Picasso. The constructor keeps the caller's list itself rather than a copy, and
 * binding reads it by position. If that list changes, the cards only show the change once the
 * adapter is notified.
 */
package com.example.userone.asianconnections.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.userone.asianconnections.GetterSetter.AboutTeam;
import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class AboutTeamAdapter  extends RecyclerView.Adapter<AboutTeamAdapter.ViewHolder>  {

    /**
     * This is the caller's list, not a copy, and its size is the number of cards.
     */
    public ArrayList<AboutTeam> aboutTeamData;
    public Context context;

    public AboutTeamAdapter(Context context, ArrayList<AboutTeam> teamData) {
        this.context = context;
        this.aboutTeamData = teamData;

    }
    @Override
    public AboutTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate CardView design xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_team_adapter, parent, false);
        AboutTeamAdapter.ViewHolder vh = new AboutTeamAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AboutTeamAdapter.ViewHolder holder, int position) {


        holder.person_name.setText(aboutTeamData.get(position).getName());
        holder.host.setText(aboutTeamData.get(position).getDesignation());
        // The image path is used whole as the URL and must be non-null, because replace is called
        // on it directly.
        String img = aboutTeamData.get(position).getImage_path();
        try {
            // Spaces are encoded so the path parses as a URI, so "team a.jpg" becomes
            // "team%20a.jpg". If Picasso later fails to load it, the error drawable shows the
            // launcher icon instead.
            URI uri = new URI(img.replace(" ", "%20"));
            Log.e(" team image string ", "" + uri);
            Picasso.with(context).load(String.valueOf(uri)).error(R.mipmap.ic_launcher).into(holder.about_team_image);
            Log.e("team image ", "" + holder.about_team_image);

        }catch (URISyntaxException ur) {

            // On a bad URI the launcher icon is shown, so a recycled card drops its previous photo.
            ur.printStackTrace();
            Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.about_team_image);
        }

    }

    @Override
    public int getItemCount() {
        // return size of List
        return aboutTeamData.size();
    }

    /**
     * Looks up each card's views once when it is inflated, so binding only sets their content.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        CardView aboutTeamCardview;
        ImageView about_team_image;
        TextView person_name, host, desc;
        public ViewHolder(View itemView) {

            super(itemView);
            aboutTeamCardview = (CardView)itemView.findViewById(R.id.aboutTeamCardview);
            about_team_image = (ImageView) itemView.findViewById(R.id.aboutTeamImage);
            person_name = (TextView)itemView.findViewById(R.id.aboutTeamPerason1Id);
            host = (TextView)itemView.findViewById(R.id.hostId);
            desc = (TextView)itemView.findViewById(R.id.desc);


        }
    }

}
