package app.counsel.chat.photo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.pregnant.R;
import com.bramerel.picker.entity.Photo;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * Grid of picked photos. It shares the counsel image layout, and an entry whose path is empty
 * renders as the add-image tile instead of a photo.
 */
public class PhotoAdapter extends BaseRecyclerAdapter<Photo> {

    public PhotoAdapter(Context context, List<Photo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_view_item_counsel_image;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Photo item, int position) {
        if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(context).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_image));
        } else {
            // No photo path: show the "add image" placeholder
            Glide.with(context).load(R.mipmap.pre_add_image).into((ImageView) holder.getView(R.id.iv_image));
        }
    }

}
