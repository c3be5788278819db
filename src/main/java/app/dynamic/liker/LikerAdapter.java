/*
 * Builds the avatar views for a flow layout of likers. Each call makes a new ImageView that is
 * 29dp square, with 3dp right and bottom margins and a portrait background. It loads the liker's
 * logo through GlideHelper with a circular crop and the default head image.
 */
package app.dynamic.liker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.base.flowlayout.FlowLayout;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.bean.DynamicModel;

import app.adapter.FlowAdapter;
import app.base.channel.DensityUtils;
import app.glide.CircleTransform;
import app.glide.GlideHelper;

import java.util.List;

public class LikerAdapter extends FlowAdapter<DynamicModel.DynamicBean.LikerBean> {

    public LikerAdapter(Context context, List<DynamicModel.DynamicBean.LikerBean> list) {
        super(context, list);
    }

    @Override
    public View getView(FlowLayout parent, int position, DynamicModel.DynamicBean.LikerBean item) {
        ImageView ivLiker = new ImageView(context);
        // The dp2px conversion keeps each avatar and its gaps the same physical size on any screen
        // density.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                DensityUtils.dp2px(context, 29), DensityUtils.dp2px(context, 29));
        lp.rightMargin = DensityUtils.dp2px(context, 3);
        lp.bottomMargin = DensityUtils.dp2px(context, 3);
        ivLiker.setLayoutParams(lp);
        ivLiker.setBackgroundResource(R.drawable.dyna_bg_portrait);
        // The head image is both placeholder and error image, so a liker whose logo is still
        // loading or fails to load shows the default avatar.
        GlideHelper.with(context).load(item.getLogo())
                .transform(new CircleTransform(context))
                .placeholderRes(R.mipmap.dyna_head_image).errorRes(R.mipmap.dyna_head_image)
                .transform(new CircleTransform(context)).into(ivLiker);
        // No view is recycled; each position gets a freshly built ImageView.
        return ivLiker;
    }

}
