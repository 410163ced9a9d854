/*
 * Captures the generic type List<ReviewComment> so reviewCommentList can have Gson build a typed
 * list.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.ReviewComment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReviewCommentListTypeToken extends TypeToken<List<ReviewComment>> {
}
