// n5.o_2 stands for androidx.fragment.app.FragmentPagerAdapter; c() is getCount, p(position) getItem.
package n5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class o_2 extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public o_2(FragmentManager fm) {
        super(fm);
    }

    public abstract int c();

    public abstract Fragment p(int position);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return p(position);
    }
}
