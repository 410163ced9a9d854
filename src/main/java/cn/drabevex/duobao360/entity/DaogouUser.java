/*
 * User entity extending UserBase with an activePoint value kept as a string; serialVersionUID is
 * fixed at 1 and exposed through a static getter.
 */
package cn.drabevex.duobao360.entity;

import cn.drabevex.android.user.UserBase;

public class DaogouUser extends UserBase {

	private static final long serialVersionUID = 1L;
	private String activePoint; 
	
	/**
	 * @return the activePoint
	 */
	public String getActivePoint() {
		return activePoint;
	}
	/**
	 * @param activePoint the activePoint to set
	 */
	public void setActivePoint(String activePoint) {
		this.activePoint = activePoint;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
