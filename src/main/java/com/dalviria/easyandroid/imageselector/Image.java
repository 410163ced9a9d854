/*
 * Holds one entry of the selector grid: a file path, display name and timestamp. It can also be
 * the placeholder camera tile that ImageAdapter puts first. Equality and hashing use only the
 * path, so the name, time and camera flag never distinguish two images.
 */
package com.dalviria.easyandroid.imageselector;

import java.io.Serializable;

/**
 * 图片实体类
 */
public class Image implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Absolute file path for real images. The camera placeholder uses "".
	 */
	private String path;//路径
	private String name;//名称
	private long time;//时间
	private boolean isCamera;//是否为显示的相机项

	public Image(String path, String name, long time) {
		this(path, name, time, false);
	}

	public Image(String path, String name, long time, boolean isCamera) {
		this.path = path;
		this.name = name;
		this.time = time;
		this.isCamera = isCamera;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isCamera() {
		return isCamera;
	}

	public void setCamera(boolean camera) {
		isCamera = camera;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Example: for path "a", the result is 31*1 + "a".hashCode(). A null path gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	/**
	 * Two placeholders created with path "" are equal to each other, since only the path is
	 * compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Image other = (Image) obj;
		if (path == null) {
			if (other.path != null) {
				return false;
			}
		} else if (!path.equals(other.path)) {
			return false;
		}
		return true;
	}
}
