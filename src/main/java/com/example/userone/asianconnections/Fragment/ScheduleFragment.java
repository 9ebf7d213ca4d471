/*
 * Shows a fixed broadcast schedule in a grid and sends the back key to the pager screen. The two
 * static arrays are parallel lists handed to ScheduleAdapter once the view exists. onResume then
 * takes focus so that its key listener can replace the host container with a new
 * ViewPagerFragment.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.userone.asianconnections.Adapter.ScheduleAdapter;
import com.example.userone.asianconnections.R;

public class ScheduleFragment extends Fragment
{
    /**
     * Parallel to time: entry i here pairs with entry i there, so both arrays must keep the same
     * length (13 each) and the same order.
     */
    public static String[] name = new String[]{"Punjabi/Hindi Movie", "Gurbani", "Sports", "News", "Hindi Music", "Kawalian", "Interview/Talk Show", "Gurbani", "Hindi Movie", "News", "Punjabi Music", "Punjabi Music","Documentary/Natak"};
    public static String[] time = new String[]{"02:00 pm - 05:00 pm", "04:00 am - 10:00 am", "10:00 pm - 11:00 pm", "10:00 am - 11:00 am", "05:00 pm - 06:00 pm", "11:00 pm - 12:00 am", "11:00 am - 12:00 pm", "06:00 pm - 08:00 pm", "12:00 am - 03:00 am", "08:00 pm - 09:00 pm","12:00 pm - 02:00 pm","03:00 am - 04:00 am","09:00 pm - 10:00 pm"};

    GridView gv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gv = (GridView) view.findViewById(R.id.gridview);
        gv.setAdapter(new ScheduleAdapter(getContext() ,name, time));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }
    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused, or key events never reach the listener set
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Back key returns to the pager
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Acting only on ACTION_UP runs the replacement once per press instead of also
                    // on the down event. getContext is cast here, so the fragment must sit in a
                    // FragmentActivity.
                    FragmentManager fm = ((FragmentActivity)getContext()).getSupportFragmentManager();
                    fm.beginTransaction().replace(R.id.frame,new ViewPagerFragment()).commit();

                    return true;
                }
                return false;
            }
        } );
    }
}
