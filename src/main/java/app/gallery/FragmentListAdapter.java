/*
 * Backs a ViewPager with a caller-filled list of fragments. The page count and the page lookup
 * both read the public list, so pages appear only once they have been added to it.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

  /**
   * Public and mutable; getCount() returns its size at call time.
   */
  public final List<Fragment> fragments = new ArrayList<>();

  public FragmentListAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

}
