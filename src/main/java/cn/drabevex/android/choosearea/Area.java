package cn.drabevex.android.choosearea;

import java.io.Serializable;

/**
 * A province, city or county of /api/common/arealist; its areaId is the parentId of the next level.
 */
public class Area implements Serializable {
    private static final long serialVersionUID = 1L;

    private int areaId;
    private int parentId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getAreaName() {
        return areaName;
    }
}
