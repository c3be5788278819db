package app.core.base.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each in list order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Pages get setUserVisibleHint calls, which BaseFragment uses to notice when it is shown.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
