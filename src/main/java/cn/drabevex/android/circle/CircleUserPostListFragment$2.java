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
   * clazz goes straight to ListResultCallback. The fragment is kept for the callbacks, which
   * take CirclePost list results.
   */
  CircleUserPostListFragment$2(CircleUserPostListFragment fragment, Class clazz)
  {
    super(clazz);
    this.fragment = fragment;
  }

  public void handleEvent(ListResult<CirclePost> listResult, int id)
  {
    fragment.onEventMainThread(listResult, CircleListFragment.REQUEST_REFRESH);
  }

  /**
   * A reply, and a failed request (a failed ListResult), arrive here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object result, int id)
  {
    handleEvent((ListResult<CirclePost>) result, id);
  }
}
