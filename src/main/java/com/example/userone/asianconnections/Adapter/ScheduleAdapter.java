/*
 * BaseAdapter that turns two parallel arrays into grid cells, one per programme. Each cell is a
 * schedule_adapter view whose name and time text views are filled from the same index.
 */
package com.example.userone.asianconnections.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.userone.asianconnections.R;

/**
 * Grid cells of the schedule: programme name[i] with its time[i].
 */
public class ScheduleAdapter extends BaseAdapter {
    private final Context context;
    private final String[] name;
    /**
     * Read at the same index as name, so it must be at least as long as name or getView throws for
     * the extra positions.
     */
    private final String[] time;

    public ScheduleAdapter(Context context, String[] name, String[] time) {
        this.context = context;
        this.name = name;
        this.time = time;
    }

    @Override
    public int getCount() {
        // The count follows name alone; with 13 names the grid shows 13 cells, as ContentTest
        // expects.
        return name.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the programme name; the time is only reached through getView.
        return name[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its two texts are overwritten, so no other
        // per-position state may live in the view.
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.schedule_adapter, parent, false);
        ((TextView) v.findViewById(R.id.scheduleName)).setText(name[position]);
        ((TextView) v.findViewById(R.id.scheduleTime)).setText(time[position]);
        return v;
    }
}
