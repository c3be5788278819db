/*
 * Binds e-book entries into RecyclerView rows: the trimmed name, a cover image loaded through
 * Glide with a dark color shown while loading and on error, and a VIP or free badge chosen from
 * the price.
 */
package app.ebook.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;
import app.glide.GlideHelper;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.EBookModel;

import java.util.List;

public class EBookListAdapter extends BaseRecyclerAdapter<EBookModel.BookBean> {

    public EBookListAdapter(Context context, List<EBookModel.BookBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_view_item_readings;
    }

    @Override
    public void convert(RecyclerViewHolder holder, EBookModel.BookBean item, int position) {
        holder.setText(R.id.tv_reading_name, item.getName().trim());
        GlideHelper.with(context)
                .load(item.getImage())
                .placeholder(new ColorDrawable(
                        ContextCompat.getColor(context, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(context,
                        R.color.colorImageDefaultDark)))
                .into((ImageView) holder.getView(R.id.iv_reading_image));
        // A price counts as paid when it is nonempty and parses to anything but 0.0: "9.9" shows
        // VIP, while "0", "0.00" or an empty price shows free. A nonnumeric price throws
        // NumberFormatException.
        boolean isVip = !TextUtils.isEmpty(item.getPrice()) && 0.0 !=
                Double.parseDouble(item.getPrice());
        // 根据价格显示VIP或免费标识
        holder.setImageResource(R.id.iv_free_or_vip, isVip
                ? R.mipmap.baby_vip : R.mipmap.baby_free);
    }
}
