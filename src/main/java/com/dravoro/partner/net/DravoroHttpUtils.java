/*
 * Static helpers that turn a method, a URL and xUtils RequestParams into an OkHttp request, send
 * it asynchronously with the shared client from OkHttpClientProvider, and hand the outcome to a
 * DravoroResponse on the main thread. Every get, post and delete overload funnels into the
 * seven-argument request, passing through the five-argument one that supplies 20000 and 3. request
 * appends _t, builds the body from params, appends the query params and then enqueues. The
 * callbacks post to mHandler, so init must run before the first result arrives. A successful
 * response also stores the server's X-TimeStamp for later requests.
 */
package com.dravoro.partner.net;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.FileBody;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;

/**
 * 网络连接工具类（基于OKHTTP）
 * 对HttpUtils的再次封装
 */
public class DravoroHttpUtils {

	private static final String TAG = DravoroHttpUtils.class.getSimpleName();

	/**
	 * Set only by init, which must run first, because every callback path posts through this
	 * handler.
	 */
	private static Handler mHandler;

	// 最好在application里初始化，全局只要一次
	public static void init(Application application){
		// Bound to the main looper, so onResult and onFailed run on the UI thread.
		mHandler =  new Handler(application.getMainLooper());
	}

	/**
	 * get 请求
	 * @param url
	 * @param callBackInterface
	 */
	public static final void get(final String url, final DravoroResponse callBackInterface) {
		// Null params means no body, no extra headers and no query params beyond _t.
		request(HttpRequest.HttpMethod.GET, url, true, null, callBackInterface);
	}

	/**
	 * get 请求
	 * @param url
	 * @param callBackInterface
	 * @param enableBackendTimeStamp
	 */
	public static final void get(final String url, final DravoroResponse callBackInterface, boolean enableBackendTimeStamp) {
		// Passing false sends the URL exactly as given, without the _t parameter.
		request(HttpRequest.HttpMethod.GET, url, enableBackendTimeStamp, null, callBackInterface);
	}

	/**
	 * get 请求
	 * @param connectTimeOut
	 * @param retryCount
	 * @param url
	 * @param callBackInterface
	 */
	public static final void get(int connectTimeOut, int retryCount, String url, final DravoroResponse callBackInterface) {
		request(connectTimeOut, retryCount, HttpRequest.HttpMethod.GET, url, true,  null, callBackInterface);
	}
	/**
	 * get 请求
	 * @param connectTimeOut
	 * @param retryCount
	 * @param url
	 * @param params
	 * @param callBackInterface
	 */
	public static final void get(int connectTimeOut, int retryCount, String url, RequestParams params, final DravoroResponse callBackInterface) {
		request(connectTimeOut, retryCount, HttpRequest.HttpMethod.GET, url, true, params, callBackInterface);
	}

	/**
	 * get 请求
	 * @param url
	 * @param params
	 * @param callBackInterface
	 */
	public static final void get(final String url, RequestParams params, final DravoroResponse callBackInterface) {
		request(HttpRequest.HttpMethod.GET, url, true, params, callBackInterface);
	}

	/**
	 * post 请求
	 * @param url
	 * @param callBackInterface
	 */
	public static final void post(final String url, final DravoroResponse callBackInterface) {
		// Empty params are passed rather than null because request builds a body only when params
		// is non-null, and OkHttp rejects a POST without one.
		request(HttpRequest.HttpMethod.POST, url, true, new RequestParams(), callBackInterface);
	}

	/**
	 * post 请求
	 * @param url
	 * @param callBackInterface
	 */
	public static final void post(final String url,  RequestParams params, final DravoroResponse callBackInterface) {
		request(HttpRequest.HttpMethod.POST, url, true, params, callBackInterface);
	}

	/**
	 * post 请求
	 * @param url
	 * @param params
	 */
	public static final void post(final String url, RequestParams params) {
		// The result is ignored. Both error hooks return true, so DravoroResponse shows no dialog or
		// error message.
		request(HttpRequest.HttpMethod.POST, url, true, params, new DravoroResponse<DravoroBaseBean>(DravoroBaseBean.class, null) {

			@Override
			protected void onSuccess(DravoroBaseBean bean) {

			}

			@Override
			protected void onFailed(HttpException error, String msg) {

			}

			@Override
			protected boolean onOtherError(DravoroBaseBean.Error c) {
				return true;
			}

			@Override
			protected boolean onNologinError(DravoroBaseBean.Error c){
				return true;  //防止出现登录弹框
			}
		});
	}


	/**
	 * delete请求
	 * @param url
	 * @param callBackInterface
	 */
	public static final void delete(final String url, final DravoroResponse callBackInterface) {
		// Without params, the DELETE goes out with no body.
		request(HttpRequest.HttpMethod.DELETE, url, true, null, callBackInterface);
	}

	/**
	 * delete请求
	 * @param url
	 * @param params
	 * @param callBackInterface
	 */
	public static final void delete(final String url, RequestParams params, final DravoroResponse callBackInterface) {
		request(HttpRequest.HttpMethod.DELETE, url, true, params, callBackInterface);
	}


	public static final void request(HttpRequest.HttpMethod method, String url,  boolean enableBackendTimeStamp, RequestParams params, final DravoroResponse callBackInterface) {
		request(20000, 3, method, url, enableBackendTimeStamp, params, callBackInterface);
	}

	public static final void request(int connectTimeOut, int retryCount, HttpRequest.HttpMethod method, final String url, boolean enableBackendTimeStamp, final RequestParams params, final DravoroResponse callBackResponse) {
		try {
			final OkHttpClient okHttpClient = OkHttpClientProvider.getOkHttpClient();
			Request.Builder builder = new Request.Builder();
			// Headers carried in params are copied first; the URL and body are set after them.
			if (params != null && params.getHeaders() != null) {
				for (RequestParams.HeaderItem item : params.getHeaders()) {
					builder.addHeader(item.header.getName(), item.header.getValue());
				}
			}
			if (enableBackendTimeStamp) {
				try {
					// If url cannot be parsed, parse returns null and the exception is only
					// printed, so the builder gets no URL; build() below then throws into the
					// outer catch, which reports onFailed.
					HttpUrl httpUrl = HttpUrl.parse(url);
					// Example: base?page=2 becomes base?page=2&_t= followed by the stored server
					// time.
					HttpUrl newUrl = httpUrl.newBuilder().addQueryParameter("_t", CommonUtil.getBackendTimeStamp()).build();
					builder.url(newUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				builder.url(url);
			}

			RequestBody requestBody = null;
			String bodyContent = null;

						// Body cases: a multipart entity is rebuilt from the form fields and the
						// file parts; any other entity is read into a ProvideContentRequestBody,
						// so it gets signed;
						// params with no entity send "{}" as JSON; no params means no body.
						if (params != null && params.getEntity() != null) {
								if (params.getEntity() instanceof MultipartEntity) {
									// FORM gives multipart/form-data, the type that file-upload
									// forms use.
									MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

									// This reads the private fields "bodyParams" and "fileParams" by
									// reflection, and each file part is cast to FileBody. A missing
									// field or a non-file part throws, and the outer catch turns that
									// into onFailed.
									Field bodyParamsField = RequestParams.class.getDeclaredField("bodyParams");
									bodyParamsField.setAccessible(true);
									List<NameValuePair> bodyParams = (List<NameValuePair>) bodyParamsField.get(params);
									if (bodyParams != null) {
										for (NameValuePair pair : bodyParams) {
											multipartBody.addFormDataPart(pair.getName(), pair.getValue());
										}
									}
									Field fileParamsField = RequestParams.class.getDeclaredField("fileParams");
									fileParamsField.setAccessible(true);
									HashMap<String, ContentBody> fileParams = (HashMap<String, ContentBody>) fileParamsField.get(params);
									for (HashMap.Entry<String, ContentBody> entry : fileParams.entrySet()) {
										// Each file part keeps the filename and MIME type of its
										// ContentBody, and its bytes are read from the File.
										multipartBody.addFormDataPart(entry.getKey(),
												entry.getValue().getFilename(),
												RequestBody.create(MediaType.parse(entry.getValue().getMimeType()),
														((FileBody)entry.getValue()).getFile())
										);
									}

									requestBody = multipartBody.build();
								} else {
									// The entity stream is read once into a string so that the
									// same text can be logged below and sent in a form that
									// CommonHeaderParamsAddInterceptor can sign.
									bodyContent = CommonUtil.convertStreamToString(params.getEntity().getContent());
									requestBody = new ProvideContentRequestBody(bodyContent, params.getEntity().getContentType().getValue());
								}
							} else if (params != null && params.getEntity() == null) {
								// Params with no entity still yield a JSON body, so POST and
								// DELETE carry one whenever params is set.
								requestBody = new ProvideContentRequestBody("{}", "application/json");
							}

						// Only the branch that reads the entity sets bodyContent, so multipart and
						// {} bodies are logged without their parameters.
						if (!TextUtils.isEmpty(bodyContent)) {
							LogUtil.d(TAG, "\u53d1\u8d77\u8bf7\u6c42\uff1a", method.toString(), " url:", url, "\u53c2\u6570:", bodyContent);
						} else {
							LogUtil.d(TAG, "\u53d1\u8d77\u8bf7\u6c42\uff1a", method.toString(), " url:", url);
						}

						// GET drops any body built above, so params reach the server only as
						// headers and query params; a method other than these three leaves the
						// builder on OkHttp's default GET.
						if (method.compareTo(HttpRequest.HttpMethod.GET) == 0) {
							builder.get();
						} else if (method.compareTo(HttpRequest.HttpMethod.POST) == 0) {
							builder.post(requestBody);
						} else if (method.compareTo(HttpRequest.HttpMethod.DELETE) == 0) {
							if (requestBody != null) {
								builder.delete(requestBody);
							} else {
								builder.delete();
							}
						}


					Request request = builder.build();

					// 把查询参数追加到url上
					HttpUrl.Builder httpBuilder = request.url().newBuilder();

					// This runs after _t was added, so the query params follow it: base?_t=42 with
					// page=2 becomes base?_t=42&page=2.
					if (params != null) {
							List<NameValuePair> queryStringParams = params.getQueryStringParams();
							if (queryStringParams != null) {
								for (NameValuePair nameValuePair : queryStringParams) {
									httpBuilder.addQueryParameter(nameValuePair.getName(), nameValuePair.getValue());
								}
							}
						}

						HttpUrl httpUrl = httpBuilder.build();
						Request.Builder requestBuilder = request.newBuilder().url(httpUrl);

						Request newRequest = requestBuilder.build();

						// enqueue returns at once, and the callbacks below run on an OkHttp worker
						// thread.
						Call call = okHttpClient.newCall(newRequest);
						call.enqueue(new Callback() {

							@Override
							public void onFailure(final Call call, final IOException e) {

								LogUtil.d(TAG, "url:" + call.request().url().toString() + "---\u8bf7\u6c42\u5931\u8d25:" + e.getMessage());
								StringBuilder errorLog = new StringBuilder();
								errorLog.append("\u8bf7\u6c42\u7f51\u7edc\u5f02\u5e38\uff1a").append(e.toString()).append("\n")
										.append("msg:").append(e.getMessage()).append("\n");

								// A canceled call reports nothing to the callback.
								if (call.isCanceled()) {
									return;
								}
								if (callBackResponse != null) {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											// Network failures carry no response text and null
											// headers, so only the exception message reaches the
											// callback.
											callBackResponse.onFailed(call.request().url().toString(), "", e.getMessage(), null, null);
										}
									});

								}
							}

							@Override
							public void onResponse(Call call, final Response response) throws IOException {

								if (call.isCanceled()) {
									// Closing releases the connection, since nothing will read
									// this body.
									response.close();
									return;
								}
								// Non-2xx statuses are closed and routed through onFailure with an
								// empty-message IOException, so the callback gets onFailed with
								// empty error text.
								if (response.isSuccessful()) {
									if (response.body() != null) {
										// Stores the server time used for the next request's _t
										// and X-TimeStamp; a missing or unparsable header yields
										// the -1L default handed to convertToLong.
										CommonUtil.setBackendTimeStamp(StringUtil.convertToLong(response.header("X-TimeStamp"), -1L));
										// string() reads and consumes the body, so it is done
										// here, off the main thread, before posting.
										final String result = response.body().string();
										if (callBackResponse != null) {
											mHandler.post(new Runnable() {
												@Override
												public void run() {
													// Anything onResult lets escape is turned into
													// onFailed with the url as passed in, without the _t
													// or query suffixes.
													try {
														// 默认的解析物理Header
														callBackResponse.onResult(response.request().url().toString(),
																result,
																"",
																parseHeader(response.headers()));
													} catch (Exception e) {
														e.printStackTrace();
														callBackResponse.onFailed(url, "", e.getMessage(), null, null);
													}

												}
											});

										}
									}
								} else {
									response.close();
									onFailure(call, new IOException(""));
								}

							}
						});

		} catch (Exception e) {
			// This is reached by build errors and by the reflection and file-part casts in the
			// multipart branch; the failure is still delivered on the main thread.
			LogUtil.e(TAG, e);
			if (callBackResponse != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						callBackResponse.onFailed(url, "", e.getMessage(), null, null);
					}
				});

			}
		}
	}

	/**
	 * Example: a Content-Type header of application/json becomes the line key:Content-Type --
	 * value:application/json.
	 */
	private static String parseHeader(Headers headers) {
		StringBuilder headerString = new StringBuilder();
		if (headers != null) {
			for (int i = 0; i < headers.size(); i++) {
				headerString.append("key:").append(headers.name(i)).append(" -- value:").append(headers.value(i)).append("\n");
			}
		}
		return headerString.toString();
	}

}
