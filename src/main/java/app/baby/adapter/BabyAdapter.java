/*
 * Binds each BabyBean in a recycler list to the dyna_view_item_baby row, showing the baby's name
 * and a portrait loaded through GlideHelper with a gender-based default image.
 */
package app.baby.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.dynamic.R;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;

import app.glide.GlideHelper;

import java.util.List;

public class BabyAdapter extends BaseRecyclerAdapter<BabyBean> {

    public BabyAdapter(Context context, List<BabyBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dyna_view_item_baby;
    }

    @Override
    public void convert(RecyclerViewHolder holder, BabyBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        int defaultRes;
        // Only a gender of exactly "男" picks the boy image; any other value, including null, gets
        // the girl image, because equals is called on the literal.
        if("男".equals(bean.getGender())){
            defaultRes = R.mipmap.dyna_baby_boy;
        }else{
            defaultRes = R.mipmap.dyna_baby_girl;
        }
            // The gender image is both the placeholder and the error image, so the portrait shows
            // it while the logo loads and if loading fails.
            GlideHelper.with(context).load(bean.getLogo())
                    .errorRes(defaultRes)
                    .placeholderRes(defaultRes)
                    .into((ImageView) holder.getView(R.id.iv_portrait));
    }

}
