package com.dalviria.easyandroid.util.file;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {

	public static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS;

	public static long download(Context context, String url, String title, String description) {
		// The file name is everything after the last '/', query string included, so a URL ending
		// in '/' gives an empty name. The notification shows while it runs, and
		// the download runs over Wi-Fi only.
		return enqueueDownload(context, url, downloadDirectory, url.substring(url.lastIndexOf("/") + 1), title,
				description, DownloadManager.Request.VISIBILITY_VISIBLE, DownloadManager.Request.NETWORK_WIFI, null);
	}

	public static long download(Context context, String url, String title, String description, int visibility) {
		return enqueueDownload(context, url, downloadDirectory, url.substring(url.lastIndexOf("/") + 1), title,
				description, visibility, DownloadManager.Request.NETWORK_WIFI, null);
	}

	/**
	 * 加入下载队列
	 * @param context Context对象
	 * @param url 下载地址
	 * @param directory 存储路径
	 * @param fileName 文件名称
	 * @param title 通知栏标题
	 * @param description 通知栏描述
	 * @param visibility 是否显示通知栏
	 * @param networkTypes 允许网络类型
	 * @param mimeType 文件格式
	 */
	public static long enqueueDownload(Context context, String url, String directory, String fileName, String title, 
			String description, int visibility, int networkTypes, String mimeType) {
		// The Request constructor rejects URLs whose scheme is not http or https with
		// IllegalArgumentException.
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationInExternalPublicDir(directory, fileName);
		request.setTitle(title);
		request.setDescription(description);
		request.setNotificationVisibility(visibility);
		request.setAllowedNetworkTypes(networkTypes);
		// With no MIME type set, the download manager decides the type itself.
		if (mimeType != null)
			request.setMimeType(mimeType);
		// The returned id identifies this download in later DownloadManager calls.
		return manager.enqueue(request);
	}

}
