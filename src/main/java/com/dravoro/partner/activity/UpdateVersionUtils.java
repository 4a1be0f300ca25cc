/*
 * Decides whether to prompt for an app update and carries the update out. The constructor takes
 * the current activity and loads cached update settings. It clears stale download records, then
 * may show a forced or a recommended dialog. The update button opens Google Play when it is
 * reachable. Otherwise it installs a finished, same-signature download, or queues a new
 * DownloadManager download and stores its id and version in SPUtils. getDownloadedApkPath and
 * clearDownloadApkInfos read those values back. Closing a recommended dialog stores its version so
 * shouldShowUpdateInfo hides that prompt later.
 */
package com.dravoro.partner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dravoro.partner.R;
import com.dravoro.partner.base.ActivityManager;
import com.dravoro.partner.bean.ConfigPermissionsBean;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.utils.AppUtil;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

/**
 * utils to deal the version update info
 */

public class UpdateVersionUtils {

  /**
   * The activity that was current at construction. It hosts the dialog and supplies
   * DownloadManager for cleanup.
   */
  private Activity mActivity;
  /**
   * Makes sure a single instance builds the dialog at most once.
   */
  private boolean mHaveDealUpdate = false;

  public UpdateVersionUtils() {
    mActivity = ActivityManager.getActivityManager().currentActivity();
    ConfigPermissionsBean.UpdateInfosBean versionUpdateInfo =
        (ConfigPermissionsBean.UpdateInfosBean) SPUtils.getKeyObjectValue("update_config_data",
            ConfigPermissionsBean.UpdateInfosBean.class);
    // Cleanup runs before the dialog so that a later doUpdate does not find an outdated download
    // record.
    clearDownloadApkInfos(versionUpdateInfo);
    showUpdateInfo(versionUpdateInfo);
  }


  /**
   * check the update status,show the update info
   */
  private void showUpdateInfo(ConfigPermissionsBean.UpdateInfosBean updateInfos) {
    if (updateInfos == null) {
      return;
    }
    // No dialog is shown without a download URL, on a print device, or when the installed version
    // already reaches the recommended one.
    if (TextUtils.isEmpty(updateInfos.update_url)) {
      return;
    }
    if (AccountCacheCenter.getInstance().isPrintDevice()) {
      return;
    }
    int curVersionInt = AppUtil.getVersionNameInt();
    int recommendVersionInt = AppUtil.convertVersionName2Int(updateInfos.recommend_update_version);
    // For example, converted values of current 120 and recommended 130 pass this check, while
    // current 130 returns here.
    if (curVersionInt >= recommendVersionInt) {
      return;
    }
    if(mHaveDealUpdate) {
      return;
    }
    mHaveDealUpdate = true;
    String updateMsg;
    String updateTitle;
    // The locale is compared by reference with SUPPORT_LOCAL entries 1 to 3, which select the
    // zh_CN, zh_TW and ja_JP texts. Any other locale gets en_US.
    if (LanguageUtil.getLanuageLocale() == LanguageUtil.SUPPORT_LOCAL[1]) {
      updateMsg = updateInfos.update_msg.zh_CN;
      updateTitle = updateInfos.update_title.zh_CN;
    } else if (LanguageUtil.getLanuageLocale() == LanguageUtil.SUPPORT_LOCAL[2]) {
      updateMsg = updateInfos.update_msg.zh_TW;
      updateTitle = updateInfos.update_title.zh_TW;
    } else if (LanguageUtil.getLanuageLocale() == LanguageUtil.SUPPORT_LOCAL[3]) {
      updateMsg = updateInfos.update_msg.ja_JP;
      updateTitle = updateInfos.update_title.ja_JP;
    } else {
      updateMsg = updateInfos.update_msg.en_US;
      updateTitle = updateInfos.update_title.en_US;
    }
    //the version is need to force update or recommend update
    if (curVersionInt < AppUtil.convertVersionName2Int(
        updateInfos.force_update_version)) {
      //need to force update
      showUpdateDialog(updateTitle, updateMsg, updateInfos, true);
    } else {
      //recommend to update
      if (shouldShowUpdateInfo(updateInfos.recommend_update_version)) {
        // Reached when the installed version is at least the force version but below the
        // recommended one, for example current 126, force 125, recommended 130. With current 120
        // the forced dialog would show instead. The dialog is skipped if the user already closed
        // the prompt for version 130.
        showUpdateDialog(updateTitle, updateMsg, updateInfos, false);
      }
    }
  }

  /**
   * check show update dialog or not
   */
  public static boolean shouldShowUpdateInfo(String lastVersionName) {
    // Returns true unless the given version equals the last version whose recommended dialog was
    // closed.
    return !(TextUtils.equals(lastVersionName, SPUtils.getKeyStringValue(
        "last_close_update_infos_version", "")));
  }

  /**
   * show update info dialog
   */
  private void showUpdateDialog(final String updateTitle, final String updateMsg,
      final ConfigPermissionsBean.UpdateInfosBean updateInfosBean, boolean isForceUpdate) {
    final Dialog dialog = new Dialog(mActivity, R.style.UpdateDialog);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setContentView(R.layout.dialog_custom_update_layout);
    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
    TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
    TextView tvLeftUpdateInfo = (TextView) dialog.findViewById(R.id.tv_cancel);
    TextView tvRightUpdateInfo = (TextView) dialog.findViewById(R.id.tv_right_update);

    tvTitle.setText(updateTitle);
    tvMsg.setText(updateMsg);
    // The close button is made visible only for a recommended update, so a forced dialog has no
    // dismiss button.
    if (!isForceUpdate) {
      tvLeftUpdateInfo.setVisibility(View.VISIBLE);
    }
    // This button has no dismiss call, so the prompt stays open while the update proceeds.
    tvRightUpdateInfo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Tapping update leaves the dialog open. The version recorded for the download is
        // recommend_update_version.
        doUpdate(mActivity, updateTitle, updateMsg, updateInfosBean.update_url,
            updateInfosBean.recommend_update_version);
      }
    });

    tvLeftUpdateInfo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    // These calls override the earlier setCanceledOnTouchOutside(true). Neither an outside touch
    // nor the back key closes the dialog, and back is handled by the key listener below.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Releasing back ends the whole process instead of closing the dialog, so a forced prompt
        // cannot be bypassed. Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
          CommonUtil.killProcess(mActivity);
          return true;
        }
        return false;
      }
    });
    // Only the close button dismisses this dialog. That happens for recommended updates, which are
    // then suppressed through shouldShowUpdateInfo.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface arg0) {

        //显示更新弹框，数据只能展示一次，当用点击关闭此升级提示时，缓存此提示信息。
        SPUtils.saveKeyStringValue("last_close_update_infos_version",
            updateInfosBean.recommend_update_version);
      }
    });

    dialog.show();
  }


  /**
   * open the google play if it can be reached,
   * otherwise download the apk
   */
  public static void doUpdate(Context context, String updateTitle, String updateMessage,
      String updateVersionUrl, String forceUpdateVersion) {
    // Google Play reachability picks the path. The APK route is used only when Play cannot be
    // reached.
    if (CommonUtil.isSuccessConnectGooglePlay()) {
      AppUtil.goGooglePlay(context);
    } else {
      downloadApk(context, updateTitle, updateMessage, updateVersionUrl, forceUpdateVersion);
    }
  }


  /**
   * install the already downloaded apk, or download it
   */
  public static void downloadApk(Context context, String updateTitle, String updateMessage,
      String updateVersionUrl, String forceUpdateVersion) {
    String downloadedApkPath = getDownloadedApkPath(context);
    // The APK is downloaded again when no finished download is recorded, when its file is gone, or
    // when its signature or package does not match.
    if (TextUtils.isEmpty(downloadedApkPath) || !(new File(downloadedApkPath).exists())
        || !hasMatchingSignature(context, downloadedApkPath)) {
      downloadUpdateApk(context, updateTitle, updateMessage, updateVersionUrl, forceUpdateVersion);
    } else {
        AppUtil.installApk(context, downloadedApkPath);
    }
  }

  /**
   * whether the apk belongs to this app and is signed with the same certificates
   */
  private static boolean hasMatchingSignature(Context context, String apkPath) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
      // The archive must parse, carry at least one signature and declare this app's package name.
      if (archiveInfo == null || archiveInfo.signatures == null
          || archiveInfo.signatures.length == 0
          || !context.getPackageName().equals(archiveInfo.packageName)) {
        return false;
      }
      PackageInfo installedInfo =
          pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      // Arrays.equals compares the signature arrays element by element and in order, so the sets
      // must match exactly. Any exception counts as a mismatch, which leads to a fresh download.
      return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * download apk
   */
  private static void downloadUpdateApk(Context context, String updateTitle, String updateMessage,
      String updateVersionUrl, String forceUpdateVersion) {
    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    Uri uri = Uri.parse(updateVersionUrl);
    DownloadManager.Request request = new DownloadManager.Request(uri);
    request.setDescription(updateMessage);
    request.setTitle(updateTitle);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // The download runs only on Wi-Fi and leaves a notification once it completes.
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
    // set the location of apk
    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
        "dravoro" + System.currentTimeMillis() + ".apk");
    long download_id = dm.enqueue(request);
    //save the downloadid and apk version code
    SPUtils.saveKeyLongValue("update_download_id", download_id);
    // The stored version is what getDownloadedApkPath and clearDownloadApkInfos later compare
    // against.
    SPUtils.saveKeyStringValue("update_download_version_code", forceUpdateVersion);
  }




  /**
   * to clear the old apk info from phone
   * 下载之后如果版本升级，则清除之前的下载信息。
   * 当进入升级弹框的时候，先检查有没有已经下载的版本，并且此版本号高于升级版本，直接安装即可。
   */
  private void clearDownloadApkInfos(
      ConfigPermissionsBean.UpdateInfosBean updateInfosBean) {
    String downloadUpdateVersionCode =
        SPUtils.getKeyStringValue("update_download_version_code", "");
    Long downloadId = SPUtils.getKeyLongValue("update_download_id", -1L);
    // Nothing is cleared when no download version is recorded or no update settings are cached.
    if (TextUtils.isEmpty(downloadUpdateVersionCode) || updateInfosBean == null) {
      return;
    }
    // The record is kept only if the downloaded version is at least the recommended one and above
    // the installed one. For example, downloaded 130, recommended 130 and installed 120 keeps it.
    // Once 130 is installed, the record is cleared.
    if (AppUtil.convertVersionName2Int(downloadUpdateVersionCode)
        >= AppUtil.convertVersionName2Int(updateInfosBean.recommend_update_version)
        && AppUtil.convertVersionName2Int(downloadUpdateVersionCode)
        > AppUtil.getVersionNameInt()) {
      return;
    }
    // Both keys are removed before DownloadManager.remove. If removal fails and is only logged,
    // the record is already gone anyway.
    SPUtils.remove("update_download_id");
    SPUtils.remove("update_download_version_code");
    DownloadManager dm = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
    try {
      dm.remove(StringUtil.convertToInt(downloadId, -1));
    } catch (Exception e) {
      LogUtil.e(e.toString());
    }
  }

  /**
   * 检查是否已经下载了升级的 apk
   * 是否下载成功，并且下载的版本号需要比当前的高。
   */
  private static String getDownloadedApkPath(Context context) {
    String downloadUpdateVersionCode =
        SPUtils.getKeyStringValue("update_download_version_code", "");
    Long downloadId = SPUtils.getKeyLongValue("update_download_id", -1L);
    // -1 is the default used when no download id has been saved.
    if (downloadId == -1) {
      return null;
    }
    // 版本只有高的情况下才安装。
    if (AppUtil.convertVersionName2Int(downloadUpdateVersionCode) <= AppUtil.getVersionNameInt()) {
      return null;
    }
    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

    // Only a row whose status is successful yields a path. Pending, failed or missing downloads
    // and any exception give null, and the finally block closes the cursor.
    Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
    try {
      if (cursor != null && cursor.moveToFirst()) {
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        if ((cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL)) {
          String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
          return Uri.parse(uriString).getPath();
        }
      }
    } catch (Exception e) {
      // treated as not downloaded
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return null;
  }
}
