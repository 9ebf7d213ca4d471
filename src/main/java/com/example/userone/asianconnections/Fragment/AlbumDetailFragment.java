/*
 * Album page built by hand. It sets the album title, then walks the ten image slots in its
 * arguments. For each non-empty name it adds a fixed-height ImageView to the albumImages layout,
 * and Picasso loads the joined URL into it. BackKey is installed on resume.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one album from the arguments that AlbumAdapter sets: "albumName", and "imagePath" with
 * the file names "image1" to "image10", of which the empty ones are skipped. Back returns to
 * AlbumFragment.
 */
public class AlbumDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the fragment is shown; without them args is null and the
        // next line throws.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.albumName)).setText(args.getString("albumName"));
        LinearLayout images = (LinearLayout) view.findViewById(R.id.albumImages);
        // 200 dp converted to pixels; at density 2.0 each image row is 400 px tall.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= 10; i++) {
            // Keys run image1 to image10. A missing key gives null and an empty name gives an
            // empty string, and TextUtils.isEmpty skips both.
            String image = args.getString("image" + i);
            if (TextUtils.isEmpty(image)) {
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            // Views are added in slot order, so the images appear in the order image1 to image10.
            images.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The URL is imagePath and the file name joined with no separator added. A failed load
            // shows the launcher icon instead.
            Picasso.with(getContext()).load(args.getString("imagePath") + image).error(R.mipmap.ic_launcher).into(imageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BackKey.returnTo(this, new AlbumFragment());
    }
}
