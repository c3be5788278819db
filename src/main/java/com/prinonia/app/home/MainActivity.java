package com.prinonia.app.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prinonia.app.R;
import com.prinonia.baby.mvp.home.BabyFragment;
import com.prinonia.dynamic.mvp.event.dynamic.DynamicListFragment;
import com.prinonia.hospital.mvp.home.HospitalFragment;
import com.prinonia.pregnant.mvp.home.PregnantFragment;
import com.prinonia.user.mvp.home.UserFragment;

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
        showTab(0);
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
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabBar.getChildCount(); i++)
            tabBar.getChildAt(i).setSelected(i == index);
        currentTab = index;
    }
}
