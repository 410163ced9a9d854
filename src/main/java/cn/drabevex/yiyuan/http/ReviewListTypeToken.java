/*
 * Captures the generic type List<Review> so reviewList can have Gson build a typed list.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Review;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReviewListTypeToken extends TypeToken<List<Review>> {
}
