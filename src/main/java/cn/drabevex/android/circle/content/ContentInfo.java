package cn.drabevex.android.circle.content;

import java.io.Serializable;

/**
 * One content item of a post, comment or special: dataType "text" or "image", and dataContent the
 * text or the image URL.
 */
public class ContentInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataType;
    private String dataContent;

    public ContentInfo(String dataType, String dataContent) {
        this.dataType = dataType;
        this.dataContent = dataContent;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataContent() {
        return dataContent;
    }
}
