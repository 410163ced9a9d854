/*
 * Bean for one image folder: name, path, cover Image and the Image list, all set through setters.
 * Equality and hash depend on the path alone. Two Folders with the same path but different images
 * count as equal, for example in a list's contains or indexOf.
 */
package com.dalviria.easyandroid.imageselector;

import java.util.List;

/**
 * 图片文件夹实体类：名称、路径、封面图片和其中的图片
 */
public class Folder {

	private String name;//名称
	private String path;//路径
	private Image cover;//封面
	private List<Image> images;//图片

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Image getCover() {
		return cover;
	}

	public void setCover(Image cover) {
		this.cover = cover;
	}

	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	/**
	 * Identity is the path alone, as for Image.
	 */
	@Override
	public int hashCode() {
		return path == null ? 0 : path.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Folder other = (Folder) obj;
		// Two null paths are equal; the getClass check above means a subclass instance never
		// equals a Folder.
		return path == null ? other.path == null : path.equals(other.path);
	}
}
