/*
 * Returns the content of the first entry whose type is "text" or "image". Matching ignores case.
 * Returns "" when the list is null or nothing matches.
 */
package cn.drabevex.android.circle.content;

import java.util.List;

public class ContentInfoUtils {
    public static String getFirstText(List<ContentInfo> infos) {
        for (int i = 0; infos != null && i < infos.size(); i++) {
            // Calling equalsIgnoreCase on the literal means an entry with a null type just fails
            // to match.
            if ("text".equalsIgnoreCase(infos.get(i).getDataType())) {
                return infos.get(i).getDataContent();
            }
        }
        return "";
    }

    public static String getFirstImage(List<ContentInfo> infos) {
        for (int i = 0; infos != null && i < infos.size(); i++) {
            if ("image".equalsIgnoreCase(infos.get(i).getDataType())) {
                return infos.get(i).getDataContent();
            }
        }
        return "";
    }
}
