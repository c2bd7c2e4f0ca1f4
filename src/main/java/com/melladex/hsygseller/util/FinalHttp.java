/*
 * Sends form-encoded POST requests on a shared thread pool and reports each result on the main
 * thread through an afinal AjaxCallBack. Statuses below 400 call onSuccess with the body. Other
 * statuses call onFailure with the status and the error body. Connection and I/O errors call
 * onFailure with code 0 and the exception text. Because callbacks run on the main thread, they may
 * update views directly.
 */
package com.melladex.hsygseller.util;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 表单POST：后台线程发送，主线程回调
 */
public class FinalHttp {
	/**
	 * The executor is static, so every FinalHttp instance shares it; the cached pool creates
	 * threads as needed and reuses idle ones.
	 */
	private static final Executor executor = Executors.newCachedThreadPool();
	/**
	 * This handler is bound to the main looper, which is what moves every callback onto the UI
	 * thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void post(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(30000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					// The body is params.getParamString() encoded as UTF-8; if params is null, an
					// empty body is sent.
					out.write((params == null ? "" : params.getParamString()).getBytes("UTF-8"));
					out.close();
					final int code = conn.getResponseCode();
					// For statuses of 400 and above, getInputStream throws, so the error stream is
					// read instead. That stream can be null, which leaves the body empty.
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) != -1)
							bos.write(buf, 0, n);
						in.close();
					}
					// The body is read completely and decoded as UTF-8 before the hop to the main
					// thread.
					final String body = bos.toString("UTF-8");
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (code < 400)
								callBack.onSuccess(body);
							else
								callBack.onFailure(new Exception("HTTP " + code), code, body);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, 0, e.toString());
						}
					});
				} finally {
					// disconnect runs in finally, so the connection is released on success and on
					// failure alike.
					if (conn != null)
						conn.disconnect();
				}
			}
		});
	}
}
