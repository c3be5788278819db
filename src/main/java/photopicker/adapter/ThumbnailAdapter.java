/*
 * Shows a strip of small thumbnails for a photo list and marks the one at selectedPosition. Paths
 * starting with "http" are parsed as URIs; all others become file URIs, and each is loaded through
 * Glide. A tap moves the mark to that thumbnail and reports its position to clickListener. Moving
 * the mark redraws the whole list.
 */
package photopicker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import photopicker.ui.LayoutIds;
import photopicker.ui.PlaceholderRes;
import photopicker.ui.ViewIds;
import photopicker.ui.listener.OnItemClickListener;
import photopicker.ui.util.StorageUtils;
import app.file.FileUriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Positions are stored as view tags on bind and read back in onClick.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> implements View.OnClickListener {
    public ArrayList<Photo> photos;
    public Context context;
    /**
     * Starts on the first thumbnail; it is not checked against the list size.
     */
    public int selectedPosition = 0;
    public OnItemClickListener clickListener = null;


    public ThumbnailAdapter(Context context, ArrayList<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }


    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(LayoutIds.itemThumbnail, viewGroup, false);
        return new ThumbnailViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, int i) {

        // When storage is unavailable no image is loaded, but the mark and click handling are
        // still bound.
        if (StorageUtils.isAvailable(context)) {

            String imagePath = photos.get(i).getPath();
            Uri uri;
            //本地与远程路径处理
            if (imagePath.startsWith("http")) {
                uri = Uri.parse(imagePath);
            } else {
                uri = FileUriUtils.getUriForFile(context, new File(imagePath));
            }

            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions()
                            .placeholder(PlaceholderRes.placeholderImage)
                            .error(PlaceholderRes.errorImage)
                            .centerCrop()
                    ).thumbnail(0.5f).into(holder.thumbnail);
        }

        // Reset first because holders are reused; otherwise a recycled view could keep an old
        // mark.
        holder.selectedMark.setVisibility(View.GONE);
        if(i == this.selectedPosition){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(this);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Both the old and the new marked item must redraw, and the old position is not kept, so
        // every item is rebound.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored entirely, so the mark does not move either.
        if (v.getId() == ViewIds.itemRoot && clickListener != null) {
            int position = (Integer) v.getTag();
            setSelectedPosition(position);
            this.clickListener.onItemClick(v, position);
        }
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public View selectedMark;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(ViewIds.ivPhoto);
            this.selectedMark = itemView.findViewById(ViewIds.selectedMark);
        }
    }

}
