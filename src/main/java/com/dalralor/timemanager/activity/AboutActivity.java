/*
 * Shows the app's about screen with a toolbar, a rounded logo and the installed version name.
 * Tapping a contact line copies its text to the clipboard, and tapping the bottom line opens a
 * fixed web page in an outside app.
 */
package com.dalralor.timemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.databinding.AboutActivityBinding;

import com.bumptech.glide.load.MultiTransformation;

import util.DateUtils;

public class AboutActivity extends BaseActivity {
    private AboutActivityBinding binding;

    /**
     * Needs no extras; the screen reads everything it shows from resources and the package
     * manager.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AboutActivity.class));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar needs the extra top margin because BaseActivity lets content draw under a
        // transparent status bar.
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Both transformations are combined into one so they apply in order; the 15 dp argument is
        // converted to pixels for the current screen density.
        RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DateUtils.dpToPx(this, 15.0F))));
        Glide.with(this).load(R.mipmap.launcher).apply(options).into(binding.logoImage);

        PackageManager packageManager = getPackageManager();
        try {
            // Flag 0 asks only for basic package info. If the lookup fails, versionText keeps
            // whatever the layout gave it.
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            binding.textVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException ignore) {

        }
        // Each copy handler reads the text of the tapped TextView itself, so the copied value is
        // whatever that view shows.
        binding.textQq.setOnClickListener(this::onServiceQqClick);
        binding.textWechat.setOnClickListener(this::onServiceWechatClick);
        binding.textPhone.setOnClickListener(this::onServicePhoneClick);
        binding.textIcp.setOnClickListener(this::openBeianWebsite);
    }

    private void onServiceQqClick(View view) {
        DateUtils.copyToClipboard(this, "客服QQ", ((TextView) view).getText().toString());
    }

    private void onServiceWechatClick(View view) {
        DateUtils.copyToClipboard(this, "客服微信", ((TextView) view).getText().toString());
    }

    private void onServicePhoneClick(View view) {
        DateUtils.copyToClipboard(this, "客服电话", ((TextView) view).getText().toString());
    }
    private void openBeianWebsite(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/home"));
        // Any exception from startActivity, for example when no app can show the page, is turned
        // into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToast("未找到可用的浏览器！");
        }
    }
}
