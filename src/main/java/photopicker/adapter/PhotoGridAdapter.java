/*
 * Shows the current album's photos as square grid cells. Each image is loaded from its file path
 * through the given Glide RequestManager at a cell size worked out once from the screen width.
 * Taps are only reported: a tap on the cell goes to clickListener, and a tap on the select area
 * goes to selectListener with the current selection size. The adapter does not change the
 * selection on a tap. Check marks reflect isSelected at bind time, so the caller must toggle the
 * selection and refresh. Each cell's position is stored as a view tag in onBindViewHolder and read
 * back in onClick.
 */
package photopicker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import photopicker.ui.LayoutIds;
import photopicker.ui.PlaceholderRes;
import photopicker.ui.ViewIds;
import photopicker.ui.model.Album;
import photopicker.ui.listener.OnItemClickListener;
import photopicker.ui.listener.OnPhotoSelectListener;
import photopicker.ui.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表适配器
 */
public class PhotoGridAdapter extends BasePhotoAdapter<PhotoGridAdapter.GridViewHolder> implements View.OnClickListener {
    // 图片请求管理
    public RequestManager requestManager;
    // 监听点击图片区域接口
    public OnPhotoSelectListener selectListener = null;
    // 监听点击图片缩图区域接口
    public OnItemClickListener clickListener = null;
    // 单图片大小
    public int itemSize;
    // 是否隐藏勾选按钮
    public boolean hideCheckBox = false;


    /**
     * 构造函数
     *
     * @param context       Context
     * @param albums        List
     * @param selectedPhotos ArrayList
     */
    public PhotoGridAdapter(Context context, RequestManager requestManager, List<Album> albums, ArrayList<Photo> selectedPhotos, int columnCount, boolean hideCheckBox) {
        // The base constructor's empty lists are replaced just below.
        super(context);
        // The caller's list is kept by reference, so album changes show up after a notify call.
        this.albums = albums;
        this.requestManager = requestManager;
        this.hideCheckBox = hideCheckBox;
        // itemSize must be known before the first bind, because every Glide request is sized with
        // it.
        initItemSize(context, columnCount);
        // The initial selection is copied into a new list, so toggles never change the caller's
        // list; a null selection just starts empty.
        this.selectedPhotos = new ArrayList<>();
        if (selectedPhotos != null) {
            this.selectedPhotos.addAll(selectedPhotos);
        }
    }

    @Override
    public int getItemCount() {
        // Guards the empty case, because getPhotos would throw when there are no albums.
        return this.albums.size() == 0 ? 0 : this.getPhotos().size();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(LayoutIds.itemPhotoGrid, viewGroup, false);
        return new GridViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GridViewHolder holder, int i) {
        //返回图片集合
        List<Photo> photos = getPhotos();
        Photo photo = photos.get(i);

        // When storage is unavailable no load is started, and the image view keeps whatever it
        // last showed.
        if (StorageUtils.isAvailable(holder.imageView.getContext())) {
            //读取远程路径或SDCARD地址
            RequestBuilder<Drawable> builder = requestManager.load(new File(photo.getPath()));
            RequestOptions options = new RequestOptions()
                    .placeholder(PlaceholderRes.placeholderImage)
                    .error(PlaceholderRes.errorImage)
                    .centerCrop();
            // The request is resized to a square of itemSize pixels with centre crop. It shows a
            // half-resolution thumbnail first, then the full request.
            builder.apply(options.override(itemSize, itemSize)).thumbnail(0.5f).into(holder.imageView);

        }

        //多选模式或已选择后显示按钮
        if (this.hideCheckBox) {
            // In hidden mode the select area gets no click listener, so only whole-cell taps are
            // reported.
            holder.selectArea.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            //返回所选择的图片集合
            boolean isSelected = isSelected(photo);
            holder.selectArea.setSelected(isSelected);
            int visible = isSelected ? View.VISIBLE : View.GONE;
            holder.checkIcon.setVisibility(visible);

            // The tag is the position at bind time; onClick casts it back to Integer.
            holder.selectArea.setTag(i);
            holder.selectArea.setOnClickListener(this);
        }
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public void onViewRecycled(GridViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 设置原图大小
     *
     * @param context   Context
     * @param spanCount 列数
     */
    public final void initItemSize(Context context, int spanCount) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The cast truncates the width left after the gaps, and integer division then splits it.
        // Space is kept for spanCount+1 gaps of 2dp. Example: 1080px wide, density 3, 4 columns
        // gives (int)(1080 - 5*2*3) = 1050, then 1050 / 4 = 262 pixels per cell.
        this.itemSize = (int) (outMetrics.widthPixels - (spanCount + 1) * 2 * outMetrics.density) / spanCount;
    }

    /**
     * 选择监听
     *
     * @param selectListener OnPhotoSelectListener
     */
    public void setSelectListener(OnPhotoSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Item点击监听
     *
     * @param clickListener OnItemClickListener
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onClick(View v) {
        // The click source is told apart by view id: the item root opens the photo, the select
        // area asks to toggle it.
        if (v.getId() == ViewIds.itemRoot) {
            if (clickListener != null) {
                int position = (Integer) v.getTag();
                this.clickListener.onItemClick(v, position);
            }
        } else if (v.getId() == ViewIds.selectArea) {
            int position = (Integer) v.getTag();
            Photo photo = getPhotos().get(position);
            if (selectListener != null) {
                // The current count is passed before any toggle, so the listener can compare it
                // against a maximum before it selects.
                this.selectListener.onPhotoSelect(position, photo, getSelectedPhotos().size());
            }
        }
    }


    /**
     * 缩列图ViewHolder
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View selectArea;
        public View checkIcon;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so binds do not search the hierarchy again.
            imageView = itemView.findViewById(ViewIds.ivPhoto);
            checkIcon = itemView.findViewById(ViewIds.selectedMark);
            selectArea = itemView.findViewById(ViewIds.selectArea);
        }
    }
}
