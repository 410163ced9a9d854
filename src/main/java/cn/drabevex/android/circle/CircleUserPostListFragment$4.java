package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

class CircleUserPostListFragment$4
  implements View.OnClickListener
{

  final CircleUserPostListFragment fragment;

  static
  {
    fixHelper.fixfunc(new int[]{8151, 1});
  }

  /**
   * Second click listener bound to the same fragment. Its onClick is native.
   */
  CircleUserPostListFragment$4(CircleUserPostListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public native void onClick(View view);
}
