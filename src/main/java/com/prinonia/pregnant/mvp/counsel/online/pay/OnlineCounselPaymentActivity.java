/*
 * The payment screen for booking an online consultation with a doctor. It shows the doctor's
 * portrait, name, title and price, plus a three-column photo grid. The presenter fills the grid,
 * and its last cell is an empty add placeholder while fewer than three photos are chosen. Tapping
 * any cell opens the photo popup and tells the presenter which position was tapped, so a camera
 * result can replace that slot. The pay button hands the typed description to the presenter's
 * submit.
 */
package com.prinonia.pregnant.mvp.counsel.online.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.recyclerview.layoutmanager.FullGridLayoutManager;
import com.prinonia.common.mvp.pay.BasePayActivity;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.bramerel.picker.entity.Photo;

import app.glide.GlideHelper;
import app.glide.CircleTransform;
import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.Marker;
import app.base.channel.DensityUtils;
import app.ui.divider.DividerItemDecoration;
import app.counsel.chat.photo.PhotoAdapter;
import app.counsel.chat.photo.PhotoPickView;

import java.util.List;

public class OnlineCounselPaymentActivity extends BasePayActivity<PhotoPickView,
        OnlineCounselPaymentPresenter> implements PhotoPickView, Marker, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R2.id.iv_doctor_portrait)
    public ImageView ivDoctorPortrait;

    @BindView(R2.id.tv_doctor_name)
    public TextView tvDoctorName;

    @BindView(R2.id.tv_price)
    public TextView tvPrice;

    @BindView(R2.id.tv_doctor_info)
    public TextView tvDoctorInfo;

    @BindView(R2.id.et_disease_description)
    public TextView etDiseaseDescription;

    @BindView(R2.id.gv_photos)
    public RecyclerView rvPhotos;

    /**
     * Created on the first showPhotos call and reused afterwards, so later updates only swap its
     * data.
     */
    public PhotoAdapter photoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_counsel_online_payment;
    }

    @Override
    public void initView() {
        rvPhotos.setLayoutManager(new FullGridLayoutManager(this, 3));
        int marginHorizontal = DensityUtils.dpToPx(this, 78);
        int itemSpace = DensityUtils.dpToPx(this, 71);
        // Splits the leftover width across the three columns. For example, at 1080 px wide and
        // density 3: 78 dp is 234 px and 71 dp is 213 px, so (1080 − 234 − 639) / 3 = 69 px of
        // spacing.
        itemSpace = (DensityUtils.getScreenWidth(this) - marginHorizontal - itemSpace * 3) / 3;
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                0, 0, itemSpace,
                1);
        itemDecoration.setEdgeDividers(false, false);
        rvPhotos.addItemDecoration(itemDecoration);
    }

    @Override
    public void showPhotos(List<Photo> photos) {
        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(this, photos);
            photoAdapter.setOnItemClickListener(this);
            rvPhotos.setAdapter(photoAdapter);
        } else {
            photoAdapter.setData(photos);
        }
    }

    /**
     * Despite its name, this fills the doctor header, and the price shown gets a per-session,
     * 48-hour unit suffix.
     */
    @Override
    public void submitPhotos(String logo, String name, String title, String price) {
        GlideHelper.with(this)
                .load(logo)
                .transform(new CircleTransform(this))
                .placeholder(R.mipmap.pre_chat_doctor)
                .into(ivDoctorPortrait);
        tvDoctorName.setText(name);
        tvDoctorInfo.setText(title);
        tvPrice.setText(price + "元/次/48小时");
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        new PhotoObtainPopup(this, 3, null).showAtBottom(rvPhotos);
        // The presenter reads this index when the camera result arrives, to decide which slot the
        // new photo replaces.
        presenter.photoIndex = position;
    }

    @OnClick(R2.id.tv_pay_immediately)
    public void onClick() {
        presenter.submit(etDiseaseDescription.getText().toString());
    }
}
