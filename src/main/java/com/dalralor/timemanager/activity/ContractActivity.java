/*
 * Shows one of four document pages in a WebView, with a matching toolbar title. Each static
 * starter puts an int "type" extra into the intent. onCreate takes the type from saved state or
 * that extra and picks the title and the address to load. onSaveInstanceState writes the type back
 * out so it survives the activity being recreated.
 */
package com.dalralor.timemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralor.timemanager.databinding.ContractActivityBinding;

public class ContractActivity extends BaseActivity {
    private ContractActivityBinding binding;

    private void onBackClick(View view) {
        onBackPressed();
    }

    // 隐私政策：1，用户协议：2，个人信息收集清单：3，第三方共享个人信息清单：4
    private int type;

    /**
     * The type is always sent as an int extra under "type", which onCreate reads back.
     */
    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    public static void startInfoCollectionList(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    public static void startPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startThirdPartySharing(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("type", 4);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContractActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Saved state is checked first, so a recreated activity keeps its page. The intent extra
        // is read only when no non-zero type was restored.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
        if (type == 0) {
            type = getIntent().getIntExtra("type", 0);
        }
        String url = "";
        // Any type outside 1 to 4, including a missing extra that defaults to 0, leaves the title
        // unchanged and url as the empty string that gets loaded.
        switch (type){
            case 1:
                binding.topText.setText("隐私政策");
                url = "https://docs.example/articles/1";
                break;
            case 2:
                binding.topText.setText("用户协议");
                url = "https://docs.example/articles/2";
                break;
            case 3:
                binding.topText.setText("个人信息收集清单");
                url = "https://docs.example/articles/3";
                break;
            case 4:
                binding.topText.setText("第三方共享个人信息清单");
                url = "https://docs.example/articles/4";
                break;

        }
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current type under the same key that onCreate reads.
        outState.putInt("type",type);
    }

}
