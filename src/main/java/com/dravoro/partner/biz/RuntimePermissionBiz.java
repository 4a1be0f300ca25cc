/*
 * Wraps AndPermission runtime-permission requests behind a Builder and a four-method
 * RequestListener. build() passes the stored context, listener and permissions to request. request
 * reports onAlreadyGranted without prompting when all permissions are held; otherwise it prompts
 * and later reports onGranted, onDenied or onAlwaysDenied. It also checks permissions directly
 * through ActivityCompat, opens the app settings page, and builds an APK Uri that switches to a
 * FileProvider on Android N and later.
 */
package com.dravoro.partner.biz;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.dravoro.partner.provider.InstallFileProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.io.File;
import java.util.List;

/**
 * 运行时权限 相关Biz操作类
 */
public class RuntimePermissionBiz {

    /**
     * 动态申请危险权限（AndPermission）
     *
     * @param pContext 上下文对象
     * @param pPermissionsArrays 危险权限列表
     * @param pRequestListener 添加完成回调
     */
    private static void request(final Context pContext, final RequestListener pRequestListener, final String... pPermissionsArrays) {
        // 权限是否已经 授权 GO
        if (AndPermission.hasPermissions(pContext, pPermissionsArrays)) {
            // The listener is optional: every callback is null-checked.
            if (pRequestListener != null) {
                pRequestListener.onAlreadyGranted();
            }
        } else {
            // The prompt runs asynchronously, so the result callbacks arrive after this method has
            // returned.
            AndPermission.with(pContext)
                    .runtime()
                    .permission(pPermissionsArrays)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 权限申请成功
                            if (pRequestListener != null) {
                                pRequestListener.onGranted(permissions);
                            }
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 权限申请失败:全部权限都被拒绝且不再提示
                            if (AndPermission.hasAlwaysDeniedPermission(pContext, permissions)
                                    && (permissions.size() == pPermissionsArrays.length)) {
                                if (pRequestListener != null) {
                                    pRequestListener.onAlwaysDenied();
                                }
                            } else {
                                if (pRequestListener != null) {
                                    pRequestListener.onDenied(permissions);
                                }
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * 判断最后的权限列表是否已经全部允许
     * @param pContext 上下文对象
     * @param pManifestPermissions 权限列表
     * @return true - 已经全部允许
     */
    public static boolean hasPermission(Context pContext, String... pManifestPermissions) {
        // This stops at the first ungranted permission, and an empty argument list returns true.
        for (String lPermission : pManifestPermissions) {
            if (ActivityCompat.checkSelfPermission(pContext, lPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 修复Android 7.0 获取APK文件uri
     * 
     * @param pContext 上下文对象
     * @param file 待获取的APK文件
     * @return uri
     */
    public static Uri getAPKFileUri(Context pContext, File file) {
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = InstallFileProvider.getUriForFile(pContext, pContext.getPackageName() + ".ralvonex.install.provider", file);
        } else {
            // Before N, a plain file Uri from the path is enough.
            uri = Uri.parse("file://" + file.toString());
        }
        return uri;
    }

    /**
     * 去主动跳转系统设置页面, 让用户自己去开启权限
     *
     * @param pContext 上下文对象
     * @param pAction 动作
     */
    public static void goSetting(Context pContext, Setting.Action pAction) {
        // pAction runs when the user returns from the settings screen, which gives the caller a
        // place to re-check permissions.
        AndPermission.with(pContext)
                .runtime()
                .setting()
                .onComeback(pAction)
                .start();
    }

    /**
     * 建造者模式
     */
    public static class Builder{

        /**
         * The setters can run in any order, but build needs requestPermission first, because until
         * then mPermissions is null.
         */
        private Context mContext;
        private RequestListener mRequestListener;
        private String[] mPermissions;

        public Builder(Context pContext) {
            mContext = pContext;
        }

        public Builder setRequestListener(RequestListener pRequestListener){
            mRequestListener = pRequestListener;
            return this;
        }

        public Builder requestPermission(String... pPermissionsArrays){
            mPermissions = pPermissionsArrays;
            return this;
        }

        /**
         * Each call starts a new request with the values stored at that moment.
         */
        public void build(){
            RuntimePermissionBiz.request(mContext, mRequestListener, mPermissions);
        }
    }

    /**
     * 添加完成回调
     */
    public interface RequestListener{

        /**
         * 已申请授权
         */
        void onAlreadyGranted();

        /**
         * 权限申请成功
         *
         * @param pGrantedPerms 已获得授权的权限列表
         */
        void onGranted(List<String> pGrantedPerms);

        /**
         * 权限申请失败
         *
         * @param pDeniedPerms 已失败的权限列表
         */
        void onDenied(List<String> pDeniedPerms);

        /**
         * 权限申请失败：所有权限已被禁用
         */
        void onAlwaysDenied();
    }
}
