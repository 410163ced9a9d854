package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

class CircleUserPostListFragment$1
  implements View.OnClickListener
{

  final CircleUserPostListFragment fragment;

  static
  {
    fixHelper.fixfunc(new int[]{7969, 1});
  }

  /**
   * Click listener tied to one fragment instance. Its onClick is native.
   */
  CircleUserPostListFragment$1(CircleUserPostListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public native void onClick(View view);
}
