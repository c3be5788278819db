/*
 * Pages through a fixed list of photos for full-screen viewing, inflating one view per page. An
 * image path starting with "http" is parsed as a URI; any other path becomes a file URI through
 * FileUriUtils. Glide then loads it at a fixed size. Tapping the image calls onBackPressed on the
 * hosting activity to leave the preview. getItemPosition makes every page count as changed, so
 * notifyDataSetChanged rebuilds all of them.
 */
package photopicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.picker.entity.Photo;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import photopicker.ui.LayoutIds;
import photopicker.ui.PlaceholderRes;
import photopicker.ui.ViewIds;
import photopicker.ui.util.StorageUtils;
import app.file.FileUriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 照片浏览适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {

    // 图片
    public ArrayList<Photo> photos = new ArrayList<>();
    // 图片请求管理
    public RequestManager requestManager;



    public PhotoPagerAdapter(RequestManager requestManager, ArrayList<Photo> list) {
        // Replaces the initial empty list with the caller's list by reference; getCount calls size
        // on it, so it must not be null.
        this.photos = list;
        this.requestManager = requestManager;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the object is the page view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    /**
     * -2 is POSITION_NONE, so after notifyDataSetChanged the ViewPager drops every page and
     * instantiates it again. This keeps pages right when photos are removed or reordered.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.itemPhotoPager, container, false);
        ImageView imageView = itemView.findViewById(ViewIds.pagerImage);

        String imagePath = photos.get(position).getPath();
        Uri uri;
        //本地与远程路径处理
        if (imagePath.startsWith("http")) {
            // The "http" prefix also matches https paths, which are parsed as remote URIs.
            uri = Uri.parse(imagePath);
        } else {
            uri = FileUriUtils.getUriForFile(context, new File(imagePath));
        }

        if (StorageUtils.isAvailable(context)) {
            // Loads at most 800x800 pixels with centre crop, and shows a tenth-resolution
            // thumbnail while the full image loads.
            requestManager.load(uri)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .override(800, 800)
                            .placeholder(PlaceholderRes.placeholderImage)
                            .error(PlaceholderRes.errorImage)
                    )
                    .thumbnail(0.1f).into(imageView);
        }
        // The isFinishing check stops a second tap from calling onBackPressed on an activity that
        // is already closing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出预览页面
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view, so identity comparison is enough.
        return view == object;
    }
}
