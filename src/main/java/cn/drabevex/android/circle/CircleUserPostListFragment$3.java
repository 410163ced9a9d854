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
   * held for handleEvent and onSuccess.
   */
  CircleUserPostListFragment$3(CircleUserPostListFragment fragment, Class clazz)
  {
    super(clazz);
    this.fragment = fragment;
  }

  public void handleEvent(ListResult<CirclePost> listResult, int id)
  {
    fragment.onEventMainThread(listResult, CircleListFragment.REQUEST_LOAD);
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
