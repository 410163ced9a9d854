package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.ReviewComment;

import com.google.gson.a.a_2;

import java.util.List;

/**
 * The fixed type argument in this subclass keeps List<ReviewComment> available at runtime through
 * getType().
 */
class ReviewCommentListTypeToken extends a_2<List<ReviewComment>> {
}
