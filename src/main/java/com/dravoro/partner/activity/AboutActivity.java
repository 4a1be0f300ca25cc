/*
 * Fills the about screen: initView sets the layout, and initData writes the version text and adds
 * one clickable row per stored profile entry into the entrance container.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ConfigPermissionsBean;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.utils.AppUtil;
import com.dravoro.partner.utils.SPUtils;

/**
 * Shows the app version and the profile entries that ConfigService stored under
 * account_config_entrance; each entry opens its link in the web view.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.about_activity);
    }

    @Override
    public void initData() {
        TextView version = findViewById(R.id.tv_about_version);
        // The version name from AppUtil is formatted into the version string resource.
        version.setText(getString(R.string.about_avtivity_version, AppUtil.getVersionName()));

        LinearLayout entrances = findViewById(R.id.ll_about_entrance);
        ConfigPermissionsBean.MyProfileBean profile = (ConfigPermissionsBean.MyProfileBean) SPUtils.getKeyObjectValue(
                Constants.ACCOUNT_CONFIG_ENTRANCE, ConfigPermissionsBean.MyProfileBean.class);
        // With no stored profile, or a profile without items, only the version is shown.
        if (profile == null || profile.items == null) {
            return;
        }
        for (final ConfigPermissionsBean.ItemsBean item : profile.items) {
            // Inflating with attachToRoot false lets the row take the container's layout params.
            // The row is added explicitly below, after its text and click handler are set.
            TextView entrance = (TextView) getLayoutInflater().inflate(R.layout.item_about_entrance, entrances, false);
            entrance.setText(item.title);
            entrance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.goWebViewActivity(AboutActivity.this, item.link);
                }
            });
            entrances.addView(entrance);
        }
    }
}
