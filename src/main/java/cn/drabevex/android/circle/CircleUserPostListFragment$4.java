package cn.drabevex.android.circle;

import android.view.View;

import cn.drabevex.android.user.UserBaseUtils;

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
   * The "log in first" state's tap: opens the login screen, or with a user logged in by now loads
   * the posts again.
   */
  CircleUserPostListFragment$4(CircleUserPostListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (UserBaseUtils.getCurUser(fragment.getEasyActivity(), true) != null) {
      new CircleUserPostListFragment$1(fragment).onClick(view);
    }
  }
}
