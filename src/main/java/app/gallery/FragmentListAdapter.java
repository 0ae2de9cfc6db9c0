package app.gallery;

import b.o.b.c0;
import b.o.b.j0;
import b.o.b.m;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends j0 {

  /**
   * Public and mutable; c() returns its size at call time.
   */
  public final List<m> fragments = new ArrayList<>();

  public FragmentListAdapter(c0 fm) {
    super(fm);
  }

  @Override
  public int c() {
    return this.fragments.size();
  }

}
