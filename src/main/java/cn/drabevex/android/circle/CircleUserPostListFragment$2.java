package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleUserPostListFragment$2 extends ListResultCallback
{

  final CircleUserPostListFragment fragment;

  static
  {
    fixHelper.fixfunc(new int[]{8192, 8193});
  }

  /**
   * clazz goes straight to ListResultCallback. The fragment is kept for the native callbacks, which
   * take CirclePost list results.
   */
  CircleUserPostListFragment$2(CircleUserPostListFragment fragment, Class clazz)
  {
    super(clazz);
    this.fragment = fragment;
  }

  public native void handleEvent(ListResult<CirclePost> listresult, int i);

  @Override
  public native void onSuccess(Object result, int i);
}
