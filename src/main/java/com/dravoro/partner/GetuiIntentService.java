/*
 * Handles callbacks from the Getui push SDK, logging each one. A new client id is reported to
 * PushTokenService with type "2". A pass-through message triggers a receipt (action 90001), and
 * its payload is then decoded as JSON into GeTuiPushBean. A decoded payload is shown as a system
 * notification and appended to the static payloadData buffer. Command results are dispatched by
 * action code to tag-result or feedback-result logging.
 */
package com.dravoro.partner;

import android.content.Context;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.dravoro.partner.bean.GeTuiPushBean;
import com.dravoro.partner.gcmquickstart.PushUtils;
import com.dravoro.partner.service.PushTokenService;
import com.dravoro.partner.utils.LogUtil;

public class GetuiIntentService extends GTIntentService {

	private static final String TAG = GetuiIntentService.class.getSimpleName();

	/**
	 * Static, so it keeps counting across service instances; it only advances for one exact test
	 * message text.
	 */
	private static int cnt = 0;

	/**
	 * Public and static: every successfully parsed payload is appended with a trailing newline,
	 * and nothing here clears it.
	 */
	public static StringBuilder payloadData = new StringBuilder();

	private static final String newOrderActivity = "1";
	private static final String confirmOrderDetailActivity = "2";
	private static final String reviewActivity = "3";

	public void onReceiveServicePid(Context context, int pid) {
		LogUtil.d(TAG, "onReceiveServicePid -> " + pid);
	}

	public void onReceiveClientId(Context context, String clientid) {
		LogUtil.d(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

		// The "2" is passed as-is to PushTokenService.start together with the client id.
		PushTokenService.start(clientid, "2");
	}

	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
		// The receipt is sent before the payload is looked at; its outcome is only logged, and a
		// failure does not stop processing.
		LogUtil.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

		LogUtil.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
				+ "\ncid = " + cid);

		if (payload == null) {
			LogUtil.e(TAG, "receiver payload = null");
		} else {
			// Decodes with the platform default charset, which on Android is UTF-8.
			String data = new String(payload);
			LogUtil.d(TAG,  "receiver payload = " + data);

			// This runs before the test suffix below, so the notification and payloadData get the
			// raw text.
			handlePayload(data);

			// Only the locally logged copy gets the "-count" suffix.
			if (data.equals("收到一条透传测试消息")) {
				data += "-" + cnt;
				cnt++;
			}
			LogUtil.d(TAG, "data -------" + data);
		}

		LogUtil.d(TAG, "----------------------------------------------------------------------------------------------");
	}

	public void onReceiveOnlineState(Context context, boolean online) {
		LogUtil.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
	}

	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

		LogUtil.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

		int action = cmdMessage.getAction();

		// 10009 is handled as a tag result and 10006 as a feedback result; any other action is
		// only logged above, and each cast relies on the SDK sending the matching message
		// subclass.
		if (action == 10009) {
			setTagResult((SetTagCmdMessage) cmdMessage);
		} else if ((action == 10006)) {
			feedbackResult((FeedbackCmdMessage) cmdMessage);
		}
	}

	public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {

		String appid = message.getAppid();
		String taskid = message.getTaskId();
		String messageid = message.getMessageId();
		String pkg = message.getPkgName();
		String cid = message.getClientId();
		String title = message.getTitle();
		String content = message.getContent();

		LogUtil.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
				+ "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content);
	}

	public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {

		String appid = message.getAppid();
		String taskid = message.getTaskId();
		String messageid = message.getMessageId();
		String pkg = message.getPkgName();
		String cid = message.getClientId();
		String title = message.getTitle();
		String content = message.getContent();

		LogUtil.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
				+ "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content);
	}

	private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
		String sn = setTagCmdMsg.getSn();
		String code = setTagCmdMsg.getCode();

		String text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25\uff0c\u672a\u77e5\u5f02\u5e38";
		// code must be a numeric string; null or non-digits make Integer.valueOf throw
		// NumberFormatException here.
		switch (Integer.valueOf(code)) {
		case 0:
			text = "\u63a5\u53e3\u8c03\u7528\u6210\u529f";
			break;

		case 20001:
			text = "\u63a5\u53e3\u8c03\u7528\u5931\u8d25, tag\u6570\u91cf\u8fc7\u5927, \u6700\u5927\u4e0d\u80fd\u8d85\u8fc7200\u4e2a";
			break;

		case 20002:
			text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25\uff0c\u9891\u7387\u8fc7\u5feb";
			break;

		case 20003:
			text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u6807\u7b7e\u91cd\u590d";
			break;

		case 20004:
			text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u670d\u52a1\u672a\u521d\u59cb\u5316\u6210\u529f";
			break;

		case 20005:
			text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25\uff0c\u672a\u77e5\u5f02\u5e38";
			break;

		case 20006:
			text = "\u63a5\u53e3\u8c03\u7528\u5931\u8d25, tag \u4e3a\u7a7a";
			break;

		case 20008:
			text = "\u8fd8\u672a\u767b\u9646\u6210\u529f";
			break;

		case 20009:
			text = "\u8be5\u5e94\u7528\u5df2\u7ecf\u5728\u9ed1\u540d\u5355\u4e2d,\u8bf7\u8054\u7cfb\u552e\u540e\u652f\u6301!";
			break;

		case 20010:
			text = "\u5df2\u5b58 tag \u8d85\u8fc7\u9650\u5236";
			break;

		// Unlisted codes keep the initial text, which is the same string used for 20005.
		default:
			break;
		}

		// The mapped text is only logged; nothing else reacts to a failed tag call.
		LogUtil.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
	}

	private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {

		String appid = feedbackCmdMsg.getAppid();
		String taskid = feedbackCmdMsg.getTaskId();
		String actionid = feedbackCmdMsg.getActionId();
		String result = feedbackCmdMsg.getResult();
		long timestamp = feedbackCmdMsg.getTimeStamp();
		String cid = feedbackCmdMsg.getClientId();

		// Feedback results are only logged, with no further handling.
		LogUtil.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
				+ "\ncid = " + cid + "\ntimestamp = " + timestamp);
	}

	private void handlePayload(String payload) {
		GeTuiPushBean bean = null;
		try {
			// Parse errors are caught and logged; Gson also returns null for an empty string, and
			// both cases end at the null check below.
			bean = new Gson().fromJson(payload, GeTuiPushBean.class);
		}catch (Exception e){
			LogUtil.e(e.toString());
		}
		if(bean == null){
			return;
		}
		// The notification uses the parsed title and message, while payloadData gets the raw JSON
		// text.
		PushUtils.sendNotification(this, bean.title, bean.message);
		LogUtil.d(TAG, "receiver payload : " + payload);
		payloadData.append(payload);
		payloadData.append("\n");
	}

}
