package app.wallpaper.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


import app.wallpaper.browse.HomeFragment;
import app.wallpaper.browse.TrendingFragment;
import app.wallpaper.browse.PopularFragment;
import app.wallpaper.browse.IphoneFragment;

public class TabPagerAdapter extends FragmentPagerAdapter
{

    public TabPagerAdapter (Context context, FragmentManager fragmentManager, int pageCount)
    {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Always 4, whatever pageCount the constructor got. This must match the positions handled
        // in getItem().
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab order: 0 Home, 1 Trending, 2 Popular, 3 Iphone. Any other position returns null.
        if (position == 0) {
            return new HomeFragment();
        }
        if (position == 1) {
            return new TrendingFragment();
        }
        if (position == 2) {
            return new PopularFragment();
        }
        if (position != 3) {
            return null;
        }
        return new IphoneFragment();
    }
}
