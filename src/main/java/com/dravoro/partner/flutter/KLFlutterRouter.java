/*
 * Navigation operations that a router implementation supplies; KlFlutterRouterManage forwards each
 * of its calls here once an implementation is set.
 */
package com.dravoro.partner.flutter;

import java.util.Map;

public interface KLFlutterRouter {

    // 页面切换

    void push(String routeName, Map<String, String> params, popResultCallback cb);

    // 不能直接pop，通过回掉返回结果 popToPrev
    void popResultFromNative(Object extra);

    void popUntilNamed(String routeName);

    // 无参
    void popAll();

    void switchTab(String routeName);

    void popToRootNavigatorActivity();

}
