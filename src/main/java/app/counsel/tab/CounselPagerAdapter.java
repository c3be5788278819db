/*
 * Pager for three counsel tabs with fixed titles (in progress, ended, cancelled). The page count
 * comes from the titles array, not from the fragment list, so the list must hold at least three
 * fragments. A null list yields null pages.
 */
package app.counsel.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CounselPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public final String[] titles = {"进行中", "已结束", "已取消"};

    public CounselPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
