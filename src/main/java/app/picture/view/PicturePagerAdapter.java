/*
 * Pages through a list of picture strings in a ViewPager. Each position gets one inflated image
 * page, loaded with GlideHelper from a web URL or a local file path. All pages share one click
 * listener, which only reaches pages created after it is set. Destroyed pages are removed from the
 * container, and getItemPosition makes every page rebuild on notifyDataSetChanged.
 */
package app.picture.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.file.FileUriUtils;
import app.glide.GlideHelper;

import com.prinonia.dynamic.R;

import java.io.File;
import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {

    /**
     * The constructor stores this list reference as given, so later edits show after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public List<String> pictures;
    public View.OnClickListener clickListener;

    public PicturePagerAdapter(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.dyna_view_item_picture_pager, container, false);
        ImageView ivPager = itemView.findViewById(R.id.iv_pager);
        String picture = pictures.get(position);
        Uri uri;
        // Strings starting with "http", including "https", are parsed as remote URIs; anything
        // else is treated as a file path and converted by FileUriUtils.
        if(picture.startsWith("http")){
            uri = Uri.parse(picture);
        }else{
            uri = FileUriUtils.getUri(context, new File(picture));
        }
        // The image is center-cropped and requested at 800 by 800. A tenth-size thumbnail shows
        // first, and a broken-image icon appears on failure.
        GlideHelper.with(context).load(uri).centerCrop().overrideSize(800, 800)
                .errorRes(R.drawable.picker_ic_broken_image_black_48dp)
                .thumbnail(0.1f).into(ivPager);
        ivPager.setOnClickListener(clickListener);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key, so an identity comparison
        // matches a page to its object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, so pictures reload even when their position is unchanged.
        return POSITION_NONE;
    }
}
