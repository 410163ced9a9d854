/*
 * Carries one circle's id, name, description and logo as strings. It has getters only, with no
 * setters or constructor here, so its fields are fixed by however the object was built.
 */
package cn.drabevex.android.circle;

import java.io.Serializable;

/**
 * A circle (a community board) as the circle endpoints send it.
 */
public class Circle implements Serializable {
    private static final long serialVersionUID = 1L;

    private String circleId;
    private String circleName;
    private String circleDesc;
    private String circleLogo;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleDesc() {
        return circleDesc;
    }

    public String getCircleLogo() {
        return circleLogo;
    }
}
