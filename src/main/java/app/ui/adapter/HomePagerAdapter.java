/*
 * Supplies a ViewPager with fragments and optional tab titles held in two parallel lists. Count
 * and items come from the fragment list, and titles come from the title list at the same index.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter { //销毁不可见的Fragment

    private List<Fragment> fragments;
    private List<String> titles;

    public HomePagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> items, List<String> titles) {
        super(fm);
        this.fragments = items;
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or an index past its end, yields an empty title, so the title list
        // may be shorter than the fragment list.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    /**
     * This only swaps the list reference. The pager needs notifyDataSetChanged afterwards to
     * reflect the new count and items.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
