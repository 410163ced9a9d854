/*
 * Scans a ContentInfo list and returns the dataContent of the first entry whose dataType is "text"
 * or "image", matched ignoring case.
 */
package cn.drabevex.android.circle.content;

import java.util.List;

public class ContentInfoExtractor {

    // 从contentinfo列表中获取第一条文本内容
    public static String getFirstTextContent(List<ContentInfo> list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if ("text".equalsIgnoreCase(list.get(i).getDataType())) {
                return list.get(i).getDataContent();
            }
        }

        // An empty string, not null, is returned when the list is null or has no matching entry.
        return "";
    }

    // 从contentinfo列表中获取第一张图片
    public static String getFirstImageContent(List<ContentInfo> list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if ("image".equalsIgnoreCase(list.get(i).getDataType())) {
                return list.get(i).getDataContent();
            }
        }

        return "";
    }
}
