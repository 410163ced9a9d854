package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

class CircleListAdapter$1
  implements View.OnClickListener
{

  final Circle circle;

  final CircleListAdapter adapter;

  static
  {
    fixHelper.fixfunc(new int[]{1320, 1});
  }

  /**
   * Listener fixed to one Circle and its adapter when created.
   */
  CircleListAdapter$1(CircleListAdapter adapter, Circle circle)
  {
    this.adapter = adapter;
    this.circle = circle;
  }

  /**
   * Opens the circle's posts, with its name as title and "circleId=<id>" as args.
   */
  @Override
  public void onClick(View view)
  {
    IntentRouter.open(CircleListAdapter.getActivityOf(adapter), circle.getCircleName(), IntentRouter.TYPE_CLASS,
        CirclePostListActivity.class.getName(), "circleId=" + circle.getCircleId());
  }
}
