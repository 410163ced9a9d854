package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleUserPostListFragment$3 extends ListResultCallback
{

  final CircleUserPostListFragment fragment;

  static
  {
    fixHelper.fixfunc(new int[]{8171, 8172});
  }

  /**
   * Same shape as CircleUserPostListFragment$2: clazz goes to the superclass, and the fragment is
   * held for the native handleEvent and onSuccess.
   */
  CircleUserPostListFragment$3(CircleUserPostListFragment fragment, Class clazz)
  {
    super(clazz);
    this.fragment = fragment;
  }

  public native void handleEvent(ListResult<CirclePost> listresult, int i);

  @Override
  public native void onSuccess(Object result, int i);
}
