package com.prinonia.app.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prinonia.app.R;
import com.prinonia.baby.api.BabyApi;
import com.prinonia.base.db.dao.BabyBeanDao;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.bean.BabyModel;
import com.prinonia.common.eventbus.BabyCountChangedEvent;
import com.prinonia.baby.mvp.home.BabyFragment;
import com.prinonia.dynamic.mvp.event.dynamic.DynamicListFragment;
import com.prinonia.hospital.mvp.home.HospitalFragment;
import com.prinonia.pregnant.mvp.home.PregnantFragment;
import com.prinonia.user.mvp.home.UserFragment;

import org.greenrobot.eventbus.EventBus;

import app.database.DatabaseManager;
import app.network.SchedulerTransformer;
import app.network.ServiceFactory;

/**
 * 功能描述：主页面, a tab bar over one container that shows the pregnancy, baby, family feed,
 * hospital and "me" pages.
 */
public class MainActivity extends AppCompatActivity {

    public final Fragment[] fragments = new Fragment[5];
    public ViewGroup tabBar;
    public int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        for (int i = 0; i < fragments.length; i++)
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        if (fragments[2] instanceof DynamicListFragment)
            ((DynamicListFragment) fragments[2]).keyboardListener = shown -> tabBar.setVisibility(shown ? View.GONE : View.VISIBLE);
        // Every page is created at the start, or taken back from the fragment manager (the first
        // shown, the others hidden), so each presenter does its start-up work, such as the
        // hospitals page filling the area table.
        for (int i = fragments.length - 1; i >= 0; i--)
            showTab(i);
        loadBabies();
    }

    /**
     * Replaces the local baby table with the account's babies on the server, so babies added on
     * another phone or through a family invite show on the pages that read the table.
     */
    public void loadBabies() {
        String mobile = DatabaseManager.getInstance().getValue("mobile");
        ServiceFactory.createService(BabyApi.class).queryBabyList(mobile)
                .compose(SchedulerTransformer.create())
                .subscribe(new BaseObserver<BabyModel>(this, false) {
                    @Override
                    public void onSuccess(BabyModel model) {
                        BabyBeanDao dao = DatabaseManager.getInstance().getDaoSession().getBabyBeanDao();
                        dao.deleteAll();
                        dao.insertOrReplaceInTx(model.getBabylist());
                        EventBus.getDefault().post(new BabyCountChangedEvent());
                    }
                });
    }

    public Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new PregnantFragment();
            case 1:
                return new BabyFragment();
            case 2:
                DynamicListFragment dynamicFragment = new DynamicListFragment();
                // The comment keyboard covers the bottom of the screen: the tab bar hides meanwhile.
                dynamicFragment.keyboardListener = shown -> tabBar.setVisibility(shown ? View.GONE : View.VISIBLE);
                return dynamicFragment;
            case 3:
                return new HospitalFragment();
            default:
                return new UserFragment();
        }
    }

    public void showTab(int index) {
        if (index == currentTab)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0)
            transaction.hide(fragments[currentTab]);
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabBar.getChildCount(); i++)
            tabBar.getChildAt(i).setSelected(i == index);
        currentTab = index;
    }
}
