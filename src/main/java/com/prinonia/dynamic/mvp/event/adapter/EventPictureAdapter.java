/*
 * Supplies list rows for picture URL strings, each row being a full-width FrameLayout built in
 * code that holds one DynamicPictureView cropping to fill. Binding loads the row's URL into that
 * picture view through GlideHelper, with a flat placeholder color shown until the image arrives.
 */
package com.prinonia.dynamic.mvp.event.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.widget.DynamicPictureView;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;

import java.util.List;

public class EventPictureAdapter extends BaseListAdapter<String> {
    public EventPictureAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // No layout resource id is given here, because rows are built in code by createItemView.
        return 0;
    }

    @Override
    public View createItemView(Context context) {
        FrameLayout fl = new FrameLayout(context);
        // AbsListView.LayoutParams is used because the frame is the row placed in a list view: it
        // fills the list's width and its height follows the picture.
        fl.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        DynamicPictureView imageView = new DynamicPictureView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture view is the frame's only child, and bindViewHolder relies on this when it
        // reads child 0.
        fl.addView(imageView);

        return fl;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, String model, int position) {
        // The cast to FrameLayout and the read of child 0 both depend on the row shape built in
        // createItemView.
        FrameLayout fl = (FrameLayout) holder.getItemView();
        GlideHelper.with(context)
                .load(model)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                .into((DynamicPictureView) fl.getChildAt(0));
    }
}
