/*
 * Lays out a row of top menus that split the screen width equally. Each shows a name and an icon,
 * taken from its image URL or, when that is empty, picked by name. Menus with status 0 are dimmed.
 */
package app.baby.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.baby.R;
import com.prinonia.baby.bean.BabyTopMenuModel.MenuBean;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;
import app.base.channel.DensityUtils;

import java.util.List;

public class TopMenuAdapter extends BaseRecyclerAdapter<MenuBean> {

    public int itemWidth;

    public TopMenuAdapter(Context context, List<MenuBean> dataList) {
        super(context, dataList);
        if (dataList != null && dataList.size() > 0) {
            // Computed once: with a 1080px screen, 10dp at 3x density (30px) and 5 menus, each
            // item is 210px wide; a null or empty list leaves it 0.
            itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 10)) / dataList.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_view_item_top_menu;
    }

    @Override
    public void convert(RecyclerViewHolder holder, MenuBean menu, int position) {
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.setText(R.id.tv_name, menu.getName());
        if (TextUtils.isEmpty(menu.getImage())) {
            Glide.with(context).load(getIconRes(menu.getName())).into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            Glide.with(context).load(menu.getImage()).into((ImageView) holder.getView(R.id.iv_icon));
        }
        // Alpha is set in both branches because recycled views keep the previous value.
        if ("0".equals(menu.getStatus()))
            holder.getConvertView().setAlpha(0.5f);
        else
            holder.getConvertView().setAlpha(1f);
    }

    /**
     * Switching on a null name throws NullPointerException; names not listed fall through to the
     * default icon.
     */
    public final int getIconRes(String menu) {
        switch (menu) {
            case "商城":
                return R.mipmap.baby_sc;
            case "预防针":
                return R.mipmap.baby_yfz;
            case "点读机":
                return R.mipmap.baby_ddj;
            case "电子书":
                return R.mipmap.baby_dzs;
            case "早教":
                return R.mipmap.baby_ddj;
            case "测评":
            default:
                return R.mipmap.baby_cp;
        }
    }
}
