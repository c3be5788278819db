package app.core.user.mvp.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.base.adapter.pager.TabPagerAdapter;

import java.util.List;

/**
 * Pages of the order screen (all, unpaid, paid orders) with their tab titles.
 */
public class OrderPagerAdapter extends TabPagerAdapter {

    private static final String[] TITLES = {"全部", "待付款", "已付款"};

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : null;
    }
}
