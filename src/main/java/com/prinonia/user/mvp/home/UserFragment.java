/*
 * Profile tab fragment that shows the user's name, portrait, cache size and a service phone
 * number, and routes each tapped entry to its screen or action. UserPresenter loads account data
 * and calls showUserInfo; the portrait URL is stored as the tag of tvUserInformation, and the
 * click handler reads it to open the information screen. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so onUserInfoUpdated can refresh the portrait and tag
 * while it exists. Account unregistering goes through the presenter, which calls logout on
 * success.
 */
package com.prinonia.user.mvp.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.user.R;
import com.prinonia.user.R2;
import com.prinonia.user.eventbus.UserInfoUpdateEvent;
import com.prinonia.user.mvp.information.UserInformationActivity;
import com.prinonia.user.mvp.integral.IntegralActivity;
import com.prinonia.user.mvp.order.OrderTypeActivity;

import app.glide.CircleTransform;
import app.glide.GlideHelper;
import app.base.BaseFragment;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.database.DatabaseManager;
import app.base.channel.StorageUtils;
import app.core.user.mvp.home.UserView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<UserView, UserPresenter> implements UserView {
    @BindView(R2.id.iv_user_portrait)
    public ImageView ivPortrait;
    @BindView(R2.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R2.id.tv_user_information)
    public TextView tvUserInformation;
    @BindView(R2.id.item_clean_cache)
    public ClickItemView itemCleanCache;
    @BindView(R2.id.item_phone)
    public ClickItemView itemPhone;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    @Override
    public void initViews() {
        try {
            // getCacheSize can throw; the error is only printed, leaving the cache item without a
            // size.
            itemCleanCache.setContent(StorageUtils.getCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same digits are dialed in dialCustomerService.
        itemPhone.setContent("4000000000");
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void logout() {
        // Removes the stored token and passport entries, then routes to the login screen; also
        // reached from UserPresenter after a successful unregister.
        DatabaseManager.getInstance().remove("token");
        DatabaseManager.getInstance().remove("passport");

        RouteNavigator.navigate(activity, "/login/login");

        finishDelayed(1000);
    }

    @Override
    public void showUserInfo(String name, String logo) {
        tvUserName.setText(name);
        GlideHelper.with(activity).load(logo)
                .placeholderRes(R.mipmap.user_porfile_header)
                .errorRes(R.mipmap.user_porfile_header).transform(new CircleTransform(activity))
                .into(ivPortrait);
        // The click handler for tvUserInformation reads this tag back; until it is set here or in
        // onUserInfoUpdated, the tag is null and a null URL is passed on.
        tvUserInformation.setTag(logo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R2.id.tv_user_information, R2.id.tv_user_protocol, R2.id.tv_privacy_policy, R2.id.tv_user_integral,
            R2.id.tv_user_order, R2.id.tv_logout, R2.id.item_clean_cache, R2.id.tv_about_us, R2.id.tv_unregister, R2.id.item_phone})
    public void onClick(View v) {
        // Dispatch compares against R ids, whereas the annotation above lists R2 ids.
        if (v.getId() == R.id.tv_user_information) {
            String url = (String) v.getTag();
            ActivityNavigator.startWithArgument(activity, UserInformationActivity.class, url);
        } else if (v.getId() == R.id.tv_user_protocol) {
            // The protocol and privacy pages go through the "/common/webPage" route with a title
            // in argStr and an asset URL in argStr1; the about page opens WebPageActivity directly
            // with the same argument shape.
            RouteNavigator.navigateWithArgument(activity, "/common/webPage",
                    BaseArgument.getInstance().argStr("\u7528\u6237\u534f\u8bae")
                            .argStr1("file:///android_asset/protocol.html"));
        } else if (v.getId() == R.id.tv_privacy_policy) {
            RouteNavigator.navigateWithArgument(activity, "/common/webPage",
                    BaseArgument.getInstance().argStr("\u9690\u79c1\u653f\u7b56")
                            .argStr1("file:///android_asset/privacy_policy.html"));
        } else if (v.getId() == R.id.tv_user_integral) {
            ActivityNavigator.start(activity, IntegralActivity.class);
        } else if (v.getId() == R.id.tv_user_order) {
            ActivityNavigator.start(activity, OrderTypeActivity.class);
        } else if (v.getId() == R.id.tv_logout) {
            logout();
        } else if (v.getId() == R.id.item_clean_cache) {
            // After confirmation, clears the app cache and Glide's image cache, then recomputes
            // the size shown on the item.
            new AlertDialog.Builder(activity).setMessage("\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\uff1f").setPositiveButton("\u6e05\u9664", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StorageUtils.clearCache(activity);
                    StorageUtils.clearImageCache(Glide.get(activity));
                    try {
                        itemCleanCache.setContent(StorageUtils.getCacheSize(activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setNegativeButton("\u53d6\u6d88", null).create().show();

        } else if (v.getId() == R.id.tv_about_us) {
            ActivityNavigator.startWithArgument(activity, WebPageActivity.class,
                    BaseArgument.getInstance().argStr(getString(R.string.user_label_about_us))
                            .argStr1("file:///android_asset/about.html"));

        } else if (v.getId() == R.id.tv_unregister) {
            // Confirming calls the presenter; logout follows only when the server call succeeds.
            new AlertDialog.Builder(activity).setMessage("\u786e\u5b9a\u6ce8\u9500\u8d26\u53f7\uff1f").setPositiveButton("\u6ce8\u9500", (dialog, which) -> {
                unregisterAccount(dialog, which);

            }).setNegativeButton("\u4ee5\u540e\u518d\u8bf4", null).create().show();

        } else if (v.getId() == R.id.item_phone) {
            new AlertDialog.Builder(activity).setMessage("\u786e\u5b9a\u62e8\u6253\u5ba2\u670d\u7535\u8bdd\uff1f").setPositiveButton("\u62e8\u6253", (dialog, which) -> {
                dialCustomerService(dialog, which);
            }).setNegativeButton("\u53d6\u6d88", null).create().show();
        }
    }

    private void unregisterAccount(DialogInterface dialog, int which) {
        presenter.unregisterAccount();
    }

    private void dialCustomerService(DialogInterface dialog, int which) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it updates views and starts a Glide load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdated(UserInfoUpdateEvent event) {
        GlideHelper.with(activity).load(event.userLogo)
                .placeholderRes(R.mipmap.user_porfile_header)
                .errorRes(R.mipmap.user_porfile_header).transform(new CircleTransform(activity))
                .into(ivPortrait);
        tvUserInformation.setTag(event.userLogo);
    }
}
