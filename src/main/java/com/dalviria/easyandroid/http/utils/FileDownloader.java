/*
 * Copies an OkHttp response body into a file, creating the target directory if needed. It can
 * report the running byte count through a ProgressListener. Each progress report is handed to
 * HttpManager's callback executor rather than called on the reading thread. The body, its stream
 * and the file stream are closed in the finally block whatever happens. A close failure is only
 * logged.
 */
package com.dalviria.easyandroid.http.utils;

import com.dalviria.easyandroid.http.HttpManager;
import com.dalviria.easyandroid.http.callback.ProgressListener;
import com.dalviria.easyandroid.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载文件工具
 */
public class FileDownloader {

	/**
	 * 保存至文件
	 * @param response {@link Response}
	 * @param reqId 请求id
	 * @param saveDir 保存的文件目录
	 * @param filename 保存的文件名称
	 * @return 保存的文件
	 * @throws IOException
	 */
	public static File saveToFile(Response response, int reqId, String saveDir, String filename) throws IOException {
		return saveToFile(response, reqId, saveDir, filename, null);
	}

	/**
	 * 保存至文件
	 * @param response {@link Response}
	 * @param reqId 请求id
	 * @param saveDir 保存的文件目录
	 * @param filename 保存的文件名称
	 * @param listener {@link ProgressListener}
	 * @return 保存的文件
	 * @throws IOException
	 */
	public static File saveToFile(final Response response, final int reqId, String saveDir, String filename, final ProgressListener listener) throws IOException {
		InputStream is = null;
		// Each read returns at most 2048 bytes, so a 1 MB body posts at least 512 progress
		// callbacks.
		byte[] buf = new byte[2048];
		int len = 0;
		FileOutputStream fos = null;
		try {
			is = response.body().byteStream();
			long total = response.body().contentLength();
			File fileSaveDir = new File(saveDir);
			if (!fileSaveDir.exists()) {
				fileSaveDir.mkdirs();
			}
			
			final File file = new File(fileSaveDir, filename);
			// Opening the stream truncates any existing file of that name.
			fos = new FileOutputStream(file);
			long sum = 0;
			while ((len = is.read(buf)) != -1) {
				sum += len;
				fos.write(buf, 0, len);
				// The running total is copied into a final local because the runnable below needs
				// it. By the time it runs, sum may have moved on.
				final long progress = sum;
				if(listener != null){
					HttpManager.getInstance().getCallbackExecutor().execute(new Runnable() {
						@Override
						public void run() {
							// The length is read again when the callback runs. OkHttp gives -1
							// when the server sent no length.
							listener.onResponseProgress(progress, response.body().contentLength(), reqId);
						}
					});
				}
			}
			fos.flush();
			
			return file;
		} finally {
			// Close exceptions are logged and swallowed, so an exception thrown by the copy, or
			// the returned file, is what reaches the caller. fos is closed in its own try, so it
			// still closes if closing the body fails.
			try {
				response.body().close();
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				LogUtils.logException(e, e.getMessage());
			}

			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					LogUtils.logException(e, e.getMessage());
				}
			}
		}
	}

}
