/*
 * Grid of image URLs for a counsel, one row per string, using the counsel image layout. Each URL
 * is loaded into iv_image, with the generic image placeholder shown while it loads.
 */
package app.counsel.chat;

import android.content.Context;
import android.widget.ImageView;

import com.prinonia.pregnant.R;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;
import app.glide.GlideHelper;

import java.util.List;

public class CounselImageAdapter extends BaseRecyclerAdapter<String> {

    public CounselImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_view_item_counsel_image;
    }

    @Override
    public void convert(RecyclerViewHolder holder, String item, int position) {
        GlideHelper.with(context).load(item).placeholder(R.mipmap.image).into((ImageView) holder.getView(R.id.iv_image));
    }
}
