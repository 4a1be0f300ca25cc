/*
 * Stores and resolves which API base address the app uses for debugging, keeping the choice as an
 * integer index in SPUtils preferences. getSelectApi reads that index and maps 0 and 1 to two
 * fixed addresses. Any higher index is looked up in getApiList, which loads a saved custom list
 * and puts the same two fixed addresses in front of it. An index past the end of that list falls
 * back to 0.
 */
package com.dravoro.partner.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 测试调试相关
 *
 * </pre>
 */
public class DebugUtil
{

    public static final String SELECT_API_INDEX = "select_debug_api_index";
    public static final String CUSTOM_TEST_API_LIST = "custom_test_api_list";
    public static final String CUSTOM_TEST_CRASH_SWITCH = "custom_test_crash_switch";


    public static void setApiIndex(int apiIndex) {
        SPUtils.put(SELECT_API_INDEX, apiIndex);
    }
    public static void setDefaultIndex() {
        SPUtils.put(SELECT_API_INDEX, 0);
    }

    public static int getSelectApiIndex()
    {
        return (int) SPUtils.get(SELECT_API_INDEX, 0);
    }

    public static final String getSelectApi() {
        int index = DebugUtil.getSelectApiIndex();
        if(index == 0) {
            return "https://mapp-api.example";
        } else if (index == 1) {
            return "http://test-api.example";
        } else {
            if(index >= getApiList().apiList.size()) {
                index = 0;
            }
            return getApiList().apiList.get(index);
        }
    }

    public static ApiList getApiList() {
        ApiList apiList = (ApiList) SPUtils.getKeyObjectValue(CUSTOM_TEST_API_LIST, ApiList.class);
        if(apiList == null) {
            apiList = new ApiList();
            apiList.apiList = new ArrayList<>();
        }
        // The two fixed addresses are prepended so that custom entries start at position 2,
        // matching getSelectApi's numbering. For example, a saved list holding one custom address
        // becomes a list of three, and index 2 returns that custom address.
        apiList.apiList.add(0, "https://mapp-api.example");
        apiList.apiList.add(1, "http://test-api.example");
        return apiList;
    }


    public static boolean isDebugChromeInspect() {
        return SPUtils.getKeyBooleanValue("debug_chrome_inspect", false);
    }

    public static class ApiList {
        public List<String> apiList;
    }
}
