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
   * Retry of the loading layout's error state, tied to one fragment instance.
   */
  CircleUserPostListFragment$1(CircleUserPostListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    fragment.mLoadingLayout.showLoading();
    fragment.onRefresh();
  }
}
