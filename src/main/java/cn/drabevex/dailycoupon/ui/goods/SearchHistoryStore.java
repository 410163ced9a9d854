/*
 * Keeps the search keywords in one stored string, each followed by ";", newest first. saveKeyword
 * moves a keyword to the front without duplicating it, getHistory splits the string into a list,
 * and clearHistory empties it.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryStore
{
  public static final String KEY_SEARCH_HISTORY = "SP_SEARCH_HISTORY";
  
  public static void clearHistory(Context context)
  {
    SpUtils.putString2(context, KEY_SEARCH_HISTORY, "");
  }
  
  public static List<String> getHistory(Context context)
  {
    List<String> list = new ArrayList<>();
    String history = SpUtils.getString2(context, KEY_SEARCH_HISTORY, "");
    // split drops trailing empty parts, so "a;b;" gives [a, b]; the list from Arrays.asList has a
    // fixed size, and an empty store gives a new empty list.
    return !TextUtils.isEmpty(history) ? Arrays.asList(history.split(";")) : list;
  }
  
  public static void saveKeyword(Context context, String keyword)
  {
    String history = SpUtils.getString2(context, KEY_SEARCH_HISTORY, "");
    StringBuilder builder = new StringBuilder();
    builder.append(keyword);
    builder.append(";");
    // moves the keyword to the front, removing only a whole earlier entry
    builder.append((";" + history).replace(";" + builder.toString(), ";").substring(1));
    SpUtils.putString2(context, KEY_SEARCH_HISTORY, builder.toString());
  }
}
