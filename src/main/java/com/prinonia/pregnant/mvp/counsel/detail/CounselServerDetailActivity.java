/*
 * Displays one counsel provider's details with a like toggle, as the view half of a presenter
 * pair. The presenter loads the detail model and pushes it in through showCounselDetail and then
 * setFavorite. A tap on the like label goes back to the presenter. Either counsel label opens a
 * payment screen, passing the presenter's current model as the argument. The generated binding
 * injects the views before any of these callbacks can run.
 */
package com.prinonia.pregnant.mvp.counsel.detail;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.prinonia.pregnant.bean.CounselServerDetailModel;
import com.prinonia.pregnant.mvp.counsel.online.pay.OnlineCounselPaymentActivity;
import com.prinonia.pregnant.mvp.counsel.telephone.TelephoneCounselPaymentActivity;

import app.glide.GlideHelper;
import app.glide.ImageLoadListener;
import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.base.channel.DensityUtils;
import app.base.channel.SpanUtils;
import app.counsel.detail.CounselDetailView;

public class CounselServerDetailActivity extends BaseActivity<CounselDetailView, CounselServerDetailPresenter> implements CounselDetailView, Marker {
  @BindView(R2.id.iv_doctor_portrait) public ImageView ivPortrait;
  @BindView(R2.id.tv_doctor_info) public TextView tvDoctorInfo;
  @BindView(R2.id.tv_special_description) public TextView tvSpecialDescription;
  @BindView(R2.id.tv_like) public TextView tvLike;
  @BindView(R2.id.tv_counsel_online) public TextView tvCounselOnline;
  @BindView(R2.id.tv_counsel_telephone) public TextView tvCounselTelephone;

  @Override public int getLayoutId() {
    return R.layout.pre_activity_doctor_detail;
  }

  @Override public void initView() {

  }

  /**
   * All three labels are routed here by the binding; the telephone and online branches pass
   * presenter.getDetailModel(), which is still null if the detail has not loaded yet.
   */
  @OnClick({R2.id.tv_like, R2.id.tv_counsel_online, R2.id.tv_counsel_telephone}) public void onClick(View v) {
    if(v.getId() == R.id.tv_like){
      presenter.toggleLike();
    }else if(v.getId() == R.id.tv_counsel_telephone){
      ActivityNavigator.startWithArgument(CounselServerDetailActivity.this, TelephoneCounselPaymentActivity.class, presenter.getDetailModel());
    }else if(v.getId() == R.id.tv_counsel_online){
      ActivityNavigator.startWithArgument(CounselServerDetailActivity.this, OnlineCounselPaymentActivity.class, presenter.getDetailModel());
    }
  }

  @Override public void showCounselDetail(CounselServerDetailModel detailModel) {
    GlideHelper.with(CounselServerDetailActivity.this)
        .load(detailModel.getLogo())
        .listener(new ImageLoadListener(CounselServerDetailActivity.this))
        .placeholder(R.mipmap.pre_chat_doctor)
        .into(ivPortrait);
    // Joins name, title and publisher on separate lines, then applies an 11sp absolute size and
    // the content colour, handing the name's length to each helper (for a name such as "Li" that
    // value is 2); getName() must not be null or the length call throws.
    SpannableString spannableString = SpanUtils.foregroundColor(SpanUtils.absoluteSize(detailModel.getName() + "\n"
            + detailModel.getTitle() + "\n"
            + detailModel.getPublisher(), DensityUtils.sp2px(CounselServerDetailActivity.this, 11), detailModel.getName().length()),
        ContextCompat.getColor(CounselServerDetailActivity.this, R.color.colorContent),
        detailModel.getName().length());
    tvDoctorInfo.setText(spannableString);
    tvSpecialDescription.setText(Html.fromHtml(detailModel.getDescription()));
    // Each price goes into its own localized format string: getPrice1 fills the online label and
    // getPrice2 the telephone label.
    tvCounselOnline.setText(String.format(getString(R.string.pre_online_counsel_price), detailModel.getPrice1()));
    tvCounselTelephone.setText(String.format(getString(R.string.pre_tel_counsel_price), detailModel.getPrice2()));
  }

  @Override public void setFavorite(int heartCount, boolean isHearted) {
    // Appending an empty string turns the count into text; passing the int alone would make
    // setText treat it as a string resource id.
    tvLike.setText(heartCount + "");
    Drawable rightDrawable;
    if(isHearted){
      rightDrawable = ContextCompat.getDrawable(CounselServerDetailActivity.this, R.mipmap.pre_like_selected);
    }else {
      rightDrawable = ContextCompat.getDrawable(CounselServerDetailActivity.this, R.mipmap.pre_like_normal);
    }
    // setCompoundDrawables uses the drawable's existing bounds, so they are set to its intrinsic
    // size first, otherwise the icon has empty bounds and does not appear; it is placed in the
    // first (left) slot.
    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
    tvLike.setCompoundDrawables(rightDrawable, null, null, null);
  }
}
