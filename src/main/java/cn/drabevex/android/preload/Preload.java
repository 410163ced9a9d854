package cn.drabevex.android.preload;

import java.io.Serializable;

/**
 * One server setting of /api/common/preloadlist, stored as a preference under its key.
 */
public class Preload implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
