/*
 * Shows the counsel history as three swipeable tabs, each one a list fragment given a different
 * status string under the "argument" key.
 */
package com.prinonia.pregnant.mvp.counsel.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.prinonia.pregnant.mvp.counsel.history.fragment.CounselHistoryListFragment;

import app.base.Marker;
import app.counsel.tab.CounselPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：咨询历史页面
 */
public class CounselStateActivity extends BaseActivity implements Marker {
  @BindView(R2.id.tab_layout) public TabLayout tabLayout;
  @BindView(R2.id.vp_history) public ViewPager vpOrder;

  @Override
  public int getLayoutId() {
    return R.layout.pre_activity_counsel_history;
  }

  @Override
  public void initView() {
    // Linking before the adapter exists works because the tab layout follows later adapter changes
    // and builds its tabs once the adapter is set below.
    tabLayout.setupWithViewPager(vpOrder);
    // Page order follows insertion order: page 0 gets "1", page 1 gets "2" and page 2 gets "0", so
    // reordering these blocks reorders the tabs.
    List<Fragment> fragments = new ArrayList<>();
    Bundle ongoingArgs = new Bundle();
    ongoingArgs.putSerializable("argument", "1");
    Fragment ongoingFragment = new CounselHistoryListFragment();
    ongoingFragment.setArguments(ongoingArgs);
    fragments.add(ongoingFragment);
    Bundle endedArgs = new Bundle();
    endedArgs.putSerializable("argument", "2");
    Fragment endedFragment = new CounselHistoryListFragment();
    endedFragment.setArguments(endedArgs);
    fragments.add(endedFragment);
    Bundle cancelledArgs = new Bundle();
    cancelledArgs.putSerializable("argument", "0");
    Fragment cancelledFragment = new CounselHistoryListFragment();
    cancelledFragment.setArguments(cancelledArgs);
    fragments.add(cancelledFragment);
    // The pages are hosted by the activity's support fragment manager.
    CounselPagerAdapter pagerAdapter = new CounselPagerAdapter(getSupportFragmentManager(), fragments);
    vpOrder.setAdapter(pagerAdapter);
  }

}
