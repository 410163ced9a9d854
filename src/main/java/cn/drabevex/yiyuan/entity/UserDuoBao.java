/*
 * Adds a password string and two double-valued numbers, point and exp, to the UserBase type it
 * extends, each with a plain getter and setter, and fixes its own serialVersionUID at 1.
 */
package cn.drabevex.yiyuan.entity;

import cn.drabevex.android.user.UserBase;

public class UserDuoBao extends UserBase {
    private static final long serialVersionUID = 1L;
    private String pwd;
    private double point;
    private double exp;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getExp() {
        return exp;
    }

    public void setExp(double exp) {
        this.exp = exp;
    }

}
