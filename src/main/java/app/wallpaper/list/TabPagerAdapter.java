package app.wallpaper.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import c.s.c.d0;
import c.s.c.y;

import app.wallpaper.browse.HomeFragment;
import app.wallpaper.browse.SecondTabFragment;
import app.wallpaper.browse.PopularFragment;
import app.wallpaper.browse.IphoneFragment;

public class TabPagerAdapter extends d0
{

    public TabPagerAdapter (Context context, y fragmentManager, int pageCount)
    {
        super(fragmentManager, pageCount);
    }

    @Override
    public int d() {
        // Always 4, whatever pageCount the constructor got. This must match the positions handled
        // in m().
        return 4;
    }

    @Override
    public Fragment m(int position) {
        // Tab order: 0 Home, 1 SecondTab, 2 Popular, 3 Iphone. Any other position returns null.
        if (position == 0) {
            return new HomeFragment();
        }
        if (position == 1) {
            return new SecondTabFragment();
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
