/*
 * Process-wide holder for one KLFlutterRouter implementation that guards each navigation call.
 * init stores the implementation, and each navigation method first calls checkInit, which throws
 * IllegalStateException if no implementation is set, then delegates the call unchanged.
 */
package com.dravoro.partner.flutter;

import java.util.Map;

public class KlFlutterRouterManage {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile KlFlutterRouterManage instance;

    private KLFlutterRouter mRouterImp;

    private KlFlutterRouterManage() {
    }

    public static KlFlutterRouterManage getInstance() {
        if (instance == null) {
            synchronized (KlFlutterRouterManage.class) {
                if (instance == null) {
                    instance = new KlFlutterRouterManage();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any earlier implementation; passing null makes later navigation calls throw again.
     */
    public void init(KLFlutterRouter imp) {


        mRouterImp = imp;
    }

    private void checkInit(){

        if (mRouterImp == null){
            throw new IllegalStateException("未执行初始化init(context)方法");
        }


    }

    /**
     * The shorter overloads pass null for the omitted params and callback.
     */
    public void push(String routerName){
        push(routerName, null, null);
    }

    public void push(String routerName, Map<String, String> params){
        push(routerName, params, null);
    }

    public void push(String routerName, Map<String, String> params, popResultCallback cb){

        checkInit();
        mRouterImp.push(routerName, params, cb);
    }

    public void popUntilNamed(String routerName) {

        checkInit();
        mRouterImp.popUntilNamed(routerName);
    }

    public void popResultFromNative(Object extra) {

        checkInit();
        mRouterImp.popResultFromNative(extra);
    }

    public void popAll() {

        checkInit();
        mRouterImp.popAll();
    }

    public void switchTab(String routerName) {

        checkInit();
        mRouterImp.switchTab(routerName);
    }

    public void popToRootNavigatorActivity() {

        checkInit();
        mRouterImp.popToRootNavigatorActivity();
    }
}
