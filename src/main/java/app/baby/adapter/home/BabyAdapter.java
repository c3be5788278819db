/*
 * Fills each row of a baby list with a name and a portrait loaded through GlideHelper, and turns a
 * baby with an empty id into an add-baby entry.
 */
package app.baby.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.baby.R;
import com.prinonia.base.db.bean.BabyBean;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;
import app.glide.GlideHelper;

import java.util.List;

public class BabyAdapter extends BaseRecyclerAdapter<BabyBean> {

    public BabyAdapter(Context context, List<BabyBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_view_item_baby;
    }

    @Override
    public void convert(RecyclerViewHolder holder, BabyBean baby, int position) {
        holder.setText(R.id.tv_name, baby.getName());
        // Only the value 男 picks the boy image; any other gender, null included, gets the girl
        // image.
        int error = "男".equals(baby.getGender()) ? R.mipmap.baby_boy : R.mipmap.baby_girl;
        GlideHelper.with(super.context).load(baby.getLogo()).placeholder(error).error(error).into((ImageView) holder.getView(R.id.iv_portrait));
        if (TextUtils.isEmpty(baby.getId())) {
            // This second load into the same ImageView supersedes the portrait request above.
            Glide.with(super.context).load(R.mipmap.baby_add).into((ImageView) holder.getView(R.id.iv_portrait));
            holder.setText(R.id.tv_name, R.string.baby_nav_menu_add_baby);
        }
    }
}
