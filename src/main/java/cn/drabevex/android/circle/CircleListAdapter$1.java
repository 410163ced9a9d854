package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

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
   * Listener fixed to one Circle and its adapter when created. onClick is native.
   */
  CircleListAdapter$1(CircleListAdapter adapter, Circle circle)
  {
    this.adapter = adapter;
    this.circle = circle;
  }

  @Override
  public native void onClick(View view);
}
