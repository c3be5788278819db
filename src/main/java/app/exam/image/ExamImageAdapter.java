/*
 * Grid of exam uploads in which each item shows either its thumbnail or, when the thumbnail URL is
 * empty, the add-image tile. Thumbnails of type "image" also show a delete button. That button
 * uses the listener passed to setClickListener and carries the row position as its tag, so the
 * listener can tell which upload was pressed.
 */
package app.exam.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.PregnantExaminationDetailModel;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;

import java.util.List;

public class ExamImageAdapter extends BaseRecyclerAdapter<PregnantExaminationDetailModel.UploadBean> {

    /**
     * Read during binding, so it must be set before rows are bound for their delete buttons to
     * receive it.
     */
    public View.OnClickListener clickListener;

    public ExamImageAdapter(Context context, List<PregnantExaminationDetailModel.UploadBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_view_item_exam_image;
    }

    @Override
    public void convert(RecyclerViewHolder holder, PregnantExaminationDetailModel.UploadBean item, int position) {
        if (!TextUtils.isEmpty(item.getThumburl())) {
            // Only items of type "image" get a delete button
            if ("image".equals(item.getType())) {
                holder.setVisibility(R.id.iv_delete, View.VISIBLE);
                holder.setOnClickListener(R.id.iv_delete, clickListener);
                holder.setTag(R.id.iv_delete, position);
            } else {
                holder.setVisibility(R.id.iv_delete, View.GONE);
            }
            Glide.with(context).load(item.getThumburl()).into((ImageView) holder.getView(R.id.iv_image));
        } else {
            // The add tile never shows a delete button. Hiding it here also clears a button left
            // visible on a recycled view.
            holder.setVisibility(R.id.iv_delete, View.GONE);
            Glide.with(context).load(R.mipmap.pre_add_image).into((ImageView) holder.getView(R.id.iv_image));
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
