/*
 * Binds reading cards into a list with the trimmed name, a cover that shows a solid dark colour
 * while loading or on error, and a vip or free badge chosen from the price.
 */
package app.baby.adapter.reading;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.PointerReadModel.CardBean;

import app.glide.GlideHelper;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;

import java.util.List;

public class ReadingAdapter extends BaseRecyclerAdapter<CardBean> {

    public ReadingAdapter(Context context, List<CardBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_view_item_readings;
    }

    @Override
    public void convert(RecyclerViewHolder holder, CardBean cardBean, int position) {
        holder.setText(R.id.tv_reading_name, cardBean.getName().trim());
        // A new ColorDrawable of the same colour is made for the placeholder and another for the
        // error state on every bind.
        GlideHelper.with(super.context).load(cardBean.getImage())
                .placeholder(new ColorDrawable(ContextCompat.getColor(super.context, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(super.context, R.color.colorImageDefaultDark)))
                .into((ImageView) holder.getView(R.id.iv_reading_image));

        // A null or empty price, or one parsing to zero such as 0 or 0.00, means free; 9.9 means
        // vip; non-numeric text throws NumberFormatException.
        boolean isVip = !TextUtils.isEmpty(cardBean.getPrice()) && 0D != Double.parseDouble(cardBean.getPrice());
        holder.setImageResource(R.id.iv_free_or_vip, isVip ? R.mipmap.baby_vip : R.mipmap.baby_free);
    }
}
