/*
 * Response model for merchant configuration. result carries the merchant and user ids plus
 * configurations, which hold update info and the profile items. Gson's @SerializedName maps the
 * my_profile key onto myProfile, and every other field uses its own name as the key.
 */
package com.dravoro.partner.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigPermissionsBean extends DravoroBaseBean {

    public mResult result;

    /**
     * Non-static inner classes nested two levels deep, so each instance is tied to an enclosing
     * object.
     */
    public class mResult {

        public int merchantId;
        public int merchantUserId;

        public ConfigurationsBean configurations;

        public class ConfigurationsBean {

            public UpdateInfosBean update_infos;//版本更新信息

            @SerializedName("my_profile")
            public MyProfileBean myProfile;//个人信息展示项

        }
    }

    public class UpdateInfosBean {

        public String force_update_version;//强制更新版本
        public String recommend_update_version;//推荐更新版本
        public String update_url;//更新地址
        public List<String> print_devices;//支持的打印机设备
        public UpdateMsgBean update_msg;
        /**
         * The title reuses UpdateMsgBean, so the title and the message each have one string field
         * per locale. Any locale missing from the response stays null.
         */
        public UpdateMsgBean update_title;

    }

    public class UpdateMsgBean {//版本更新内容 版本更新标题

        public String ko_KR;//韩语
        public String zh_TW;//繁体中文
        public String vi_VN;//越南语
        public String zh_HK;//繁体中文（香港）
        public String zh_CN;//中文
        public String ja_JP;//日文
        public String id_ID;//印尼文
        public String th_TH;//泰文
        /**
         * en and en_US are separate fields, so a locale lookup has to choose between them.
         */
        public String en;//英文
        public String en_US;
    }

    public static class MyProfileBean {

        public List<ItemsBean> items;
    }

    public static class ItemsBean {

        public String title;//标题
        public String link;//连接
        public int type;


    }

}
