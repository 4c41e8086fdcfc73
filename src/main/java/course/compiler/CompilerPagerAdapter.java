package course.compiler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Pager of the playground: the code tab and the output tab, each put at its position with its title. */
public class CompilerPagerAdapter extends FragmentPagerAdapter {

  private final SparseArray<Fragment> fragments = new SparseArray<>();
  private final SparseArray<String> titles = new SparseArray<>();

  public CompilerPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  public void addFragment(int position, Fragment fragment, String title) {
    fragments.put(position, fragment);
    titles.put(position, title);
    notifyDataSetChanged();
  }

  @Nullable
  public Fragment getFragment(int position) {
    return fragments.get(position);
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  /** The pager may show a fragment it kept from before; getFragment then returns that one. */
  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
