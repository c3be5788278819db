/*
 * Renders a counsel chat as a list of bubbles, picking one of four layouts per message and letting
 * image bubbles open a full-screen browser. The constructor reads the current user's mobile from
 * StringCache and registers four delegates. Each delegate's isForViewType compares the message's
 * mobile with that value and checks whether the text is empty, and all four bind through
 * bindChatItem. bindChatItem fills in the time and avatar, then either sets the text or loads the
 * thumbnail according to the resolved view type. It also stores the row position on the image's
 * parent so onClick can open that message's full image URL.
 */
package app.counsel.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselDetailModel;
import com.prinonia.pregnant.widget.ChatImageView;

import app.cache.StringCache;
import app.modules.common.adapter.recycler.ItemViewDelegate;
import app.modules.common.adapter.recycler.MultiTypeAdapter;
import app.modules.common.adapter.recycler.RecyclerViewHolder;
import app.glide.CircleTransform;
import app.glide.GlideHelper;
import app.base.channel.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CounselChatAdapter extends MultiTypeAdapter<CounselDetailModel.ChatBean> implements View.OnClickListener {

    /**
     * Current user's mobile, read once at construction. Every delegate's own-versus-other test
     * compares against it, so a change in the cache afterwards is not seen by this adapter.
     */
    public String mobile;

    public CounselChatAdapter(Context context, List<CounselDetailModel.ChatBean> list) {
        super(context, list);
        mobile = StringCache.getInstance().get("mobile");
        // View types: 0/1 own text/image, 2/3 doctor text/image; an item is "own" when its mobile matches the current user's
        addItemViewDelegate(0, new ItemViewDelegate<CounselDetailModel.ChatBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.pre_view_item_chat_patriarch_text;
            }

            @Override
            public void convert(RecyclerViewHolder holder, CounselDetailModel.ChatBean item, int position) {
                bindChatItem(holder, item, position);
            }

            @Override
            public boolean isForViewType(CounselDetailModel.ChatBean item, int position) {
                // Own text means the mobiles match and the text is non-empty. The four tests split
                // on these two conditions, so each item matches exactly one delegate.
                return mobile.equals(getItem(position).getMobile()) && !TextUtils.isEmpty(getItem(position).getText());
            }
        });
        addItemViewDelegate(1, new ItemViewDelegate<CounselDetailModel.ChatBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.pre_view_item_chat_patriarch_image;
            }

            @Override
            public void convert(RecyclerViewHolder holder, CounselDetailModel.ChatBean item, int position) {
                bindChatItem(holder, item, position);
            }

            @Override
            public boolean isForViewType(CounselDetailModel.ChatBean item, int position) {
                // Any own message without text is treated as an image message.
                return mobile.equals(getItem(position).getMobile()) && TextUtils.isEmpty(getItem(position).getText());
            }
        });
        addItemViewDelegate(2, new ItemViewDelegate<CounselDetailModel.ChatBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.pre_view_item_chat_doctor_text;
            }

            @Override
            public void convert(RecyclerViewHolder holder, CounselDetailModel.ChatBean item, int position) {
                bindChatItem(holder, item, position);
            }

            @Override
            public boolean isForViewType(CounselDetailModel.ChatBean item, int position) {
                return !mobile.equals(getItem(position).getMobile()) && !TextUtils.isEmpty(getItem(position).getText());
            }
        });
        addItemViewDelegate(3, new ItemViewDelegate<CounselDetailModel.ChatBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.pre_view_item_chat_doctor_image;
            }

            @Override
            public void convert(RecyclerViewHolder holder, CounselDetailModel.ChatBean item, int position) {
                bindChatItem(holder, item, position);
            }

            @Override
            public boolean isForViewType(CounselDetailModel.ChatBean item, int position) {
                return !mobile.equals(getItem(position).getMobile()) && TextUtils.isEmpty(getItem(position).getText());
            }
        });
    }

    public void bindChatItem(RecyclerViewHolder holder, CounselDetailModel.ChatBean item, int position) {
        // A null or empty create time hides the time label rather than leaving an empty one
        // visible.
        if (TextUtils.isEmpty(item.getCreatetime())) {
            holder.setVisibility(R.id.tv_time, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(R.id.tv_time, item.getCreatetime());
        }
        // Every row loads the sender's logo cropped to a circle, showing the default head image
        // while it loads.
        GlideHelper.with(context).load(item.getLogo()).transform(new CircleTransform(context)).placeholder(R.mipmap.pre_head_image).into((ImageView) holder.getView(R.id.iv_portrait));
        // Text rows (0 and 2) only set the content text. Image rows (1 and 3) share one branch
        // because both image layouts expose iv_content.
        switch (getItemViewType(position)) {
            case 0:
                holder.setText(R.id.tv_content, item.getText());
                break;
            case 1:
            case 3:
                ChatImageView ivContent = (ChatImageView) holder.getView(R.id.iv_content);
                // The position is kept on the parent so onClick can find the clicked item
                ((ViewGroup) ivContent.getParent()).setTag(position);
                // The list shows the thumbnail; the full image URL is used only when the image is
                // clicked.
                GlideHelper.with(context).load(item.getThumburl()).placeholder(R.mipmap.image).into(ivContent);
                ivContent.setOnClickListener(this);
                break;
            case 2:
                holder.setText(R.id.tv_content, item.getText());
                break;
            default:
                break;
        }
        // Only the last row gets 14dp of bottom padding and every other row gets 0. Resetting to 0
        // matters because a recycled view may have been the last row before. Left, top and right
        // padding are kept.
        View itemView = holder.getItemView();
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(),
                position == getItemCount() - 1 ? DensityUtils.dp2px(context, 14) : 0);
    }

    @Override
    public void onClick(View v) {
        // bindChatItem registers this adapter only on iv_content, so other ids fall through.
        if (v.getId() == R.id.iv_content) {
            // Reads the tag that bindChatItem put on the image's parent, so the two places must
            // keep using the same view.
            int position = (int) ((ViewGroup) v.getParent()).getTag();
            List<String> imageList = new ArrayList<>();
            // The browser gets a one-element list holding the message's full image, opened at
            // index 0. The context must be an Activity for the cast.
            imageList.add(getItem(position).getImageurl());
            PictureBrowserActivity.start((Activity) context, v, imageList, 0);
        }
    }

}
