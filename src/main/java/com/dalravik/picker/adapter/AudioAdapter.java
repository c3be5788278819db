/*
 * Backs a list that mixes date header rows and audio rows: an entry with an empty label is a
 * header, and any other entry is a track. getItemViewType picks the kind, and getView inflates or
 * reuses the matching layout. bindViewHolder fills track rows and tags each thumbnail with its
 * position, so the one shared click listener can tell which row was tapped. Set the listener
 * before rows are bound, or thumbnails get a null listener.
 */
package com.dalravik.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.picker.bean.AudioData;

import picker.lib.base.Id;
import picker.lib.base.Layout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AudioAdapter extends BaseAdapter {
    public List<AudioData> data;
    public Context context;
    public View.OnClickListener itemClickListener;
    public DateFormat dateFormat;

    public AudioAdapter(Context context, List<AudioData> data) {
        this.context = context;
        this.data = data;
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getViewTypeCount() {
        // There are two kinds, header (0) and track (1), so the recycled view handed to getView
        // always matches the row's kind.
        return 2;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public AudioData getItem(int i) {
        return data == null ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        AudioData data = getItem(position);
        int type = 0;
        // TextUtils.isEmpty treats a null label as empty, so a null label also makes a header row.
        if (!TextUtils.isEmpty(data.getLabel())) {
            type = 1;
        }
        return type;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        ViewHolder holder = null;
        switch (type) {
            case 0:
                // A recycled header view is a TextView as inflated, so only its text needs
                // resetting.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(Layout.ITEM_DATE_HEADER, null);
                }
                ((TextView) view).setText(new SimpleDateFormat("yyyy年MM月dd日").format(getItem(i).getDateAdded()));
                break;
            case 1:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(Layout.ITEM_AUDIO, null);
                    // The holder is cached in the view's tag, so reused rows skip the findViewById
                    // lookups.
                    holder = new ViewHolder();
                    holder.thumbnail = view.findViewById(Id.THUMBNAIL);
                    holder.titleView = view.findViewById(Id.TITLE);
                    holder.durationView = view.findViewById(Id.DURATION);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                bindViewHolder(holder, getItem(i), i);
                break;
            default:
        }
        return view;
    }

    public final void bindViewHolder(ViewHolder holder, AudioData audio, int tag) {

        holder.titleView.setText(audio.getTitle());
        // Integer division drops the fraction, so a duration of 125400 shows as "125s", then two
        // spaces, then the date formatted as yyyy/MM/dd.
        holder.durationView.setText(audio.getDuration() / 1000 + "s " + " " + dateFormat.format(audio.getDateAdded()));
        holder.thumbnail.setTag(tag);
        holder.thumbnail.setOnClickListener(itemClickListener);

    }


    public class ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView durationView;
    }
}
