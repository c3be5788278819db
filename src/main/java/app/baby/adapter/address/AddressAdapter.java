/*
 * Binds receiver addresses into a recycler list, one row each, showing name, phone and joined
 * address, and marks the entry whose id equals selectedId. The default, delete and edit views of
 * every row share one click listener and carry the row position as a tag. Call setClickListener
 * and setSelectedId before rows bind, since convert reads both at bind time.
 */
package app.baby.adapter.address;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.ReceiverModel.ReceiverBean;

import app.base.channel.DensityUtils;
import app.base.channel.DrawableUtils;
import app.base.channel.SpanUtils;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<ReceiverBean> {

    public View.OnClickListener clickListener;
    public String selectedId = "";
    /**
     * Stays -1 until a matching row binds and is never reset, so it holds the position of the last
     * matching row bound.
     */
    public int selectedPosition = -1;

    public AddressAdapter(Context context, List<ReceiverBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_view_item_receive_address;
    }

    @Override
    public void convert(RecyclerViewHolder holder, ReceiverBean receiverBean, int position) {
        String receiverName = receiverBean.getName();
        String receiverPhone = receiverBean.getTel();
        StringBuilder receiverAddress = new StringBuilder();
        receiverAddress.append(receiverBean.getProvince());
        receiverAddress.append(receiverBean.getCity());
        // County is optional, and the parts are joined with no separator.
        if (!TextUtils.isEmpty(receiverBean.getCounty())) {
            receiverAddress.append(receiverBean.getCounty());
        }
        receiverAddress.append(receiverBean.getAddress());
        StringBuilder content = new StringBuilder();
        // The three placeholder characters spe sit between name and phone so the span below can
        // cover them.
        content.append(receiverName).append("spe").append(receiverPhone).append("\n\n").append(receiverAddress.toString());
        // A transparent drawable built from 19dp replaces the placeholder, so it renders as blank
        // space between name and phone.
        holder.setText(R.id.tv_receiver_info, SpanUtils.applyImageSpan(content, new ImageSpan(DrawableUtils.createColorDrawable(Color.TRANSPARENT, DensityUtils.dp2px(context, 19), 1, context.getResources()))
                , content.indexOf("spe"), content.indexOf("spe") + 3));

        TextView defaultSet = (TextView) holder.getView(R.id.tv_set_default);
        // Colour and icon are reset to the unselected look on every bind because row views are
        // reused.
        defaultSet.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        Drawable normal = ContextCompat.getDrawable(context, R.mipmap.baby_normal);
        if (selectedId.equals(receiverBean.getId())) {
            selectedPosition = position;
            defaultSet.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            normal = ContextCompat.getDrawable(context, R.mipmap.baby_selected);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so a 12dp square must be set
        // first.
        normal.setBounds(0, 0, DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 12));
        defaultSet.setCompoundDrawables(normal, null, null, null);
        defaultSet.setOnClickListener(clickListener);
        // These position tags let the shared listener tell which row was clicked.
        defaultSet.setTag(position);
        holder.setTag(R.id.tv_delete, position);
        holder.setTag(R.id.tv_edit, position);
        holder.setOnClickListener(R.id.tv_delete, clickListener);
        holder.setOnClickListener(R.id.tv_edit, clickListener);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
