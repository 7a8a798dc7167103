/*
 * Sends user feedback to a server. The screen shows a character counter and checks that the
 * content is not empty. It also blocks a second send within 30 seconds of the last stored feedback
 * time. The request runs through Retrofit and RxJava; the subscription is put in the base class's
 * disposables, and a progress dialog is shown until a response or error comes back.
 */
package com.dalralor.timemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalralor.timemanager.databinding.FeedbackActivityBinding;

import app.config.FocusPrefs;

import net.FeedbackApi;

import net.RetrofitManager;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity {
    private FeedbackActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Only afterTextChanged is used, so the counter shows the current length over 200 after
        // each edit.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvTip.setText(s.length() + "/200");
            }
        });
        binding.tvStart.setOnClickListener(this::onSubmitClick);
    }


    private void onSubmitClick(View view) {
        String content = binding.etContent.getText().toString();
        // Only an empty string is rejected, so whitespace-only content is still sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入意见，最多200个字符！");
            return;
        }
        String contact = binding.etContact.getText().toString();

        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long lastTimeMillis = FocusPrefs.getLastFeedbackTime();
        long duration = currentTimeMillis - lastTimeMillis;
        // 30-second throttle. For example, last stored time 100000 and now 120000 gives 20000 ms,
        // which is under 30000, so the send is refused.
        if (duration < 1000 * 30) {
            showToast("操作过于频繁！");
            return;
        }
        // 发进服务器
        submitFeedback(content, contact);

    }

    private void submitFeedback(String content, String contact) {
        JsonObject jsonObject = new JsonObject();
        // productId is always 1. contact is left out of the JSON when empty, not sent as an empty
        // string.
        jsonObject.addProperty("productId", 1);
        jsonObject.addProperty("content", content);
        if (!TextUtils.isEmpty(contact)) {
            jsonObject.addProperty("contact", contact);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // A new API instance is created for each submit from the shared RetrofitManager.
        FeedbackApi api = RetrofitManager.getInstance().getRetrofit().create(FeedbackApi.class);
        api.sendFeedback(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Putting the subscription in disposables ties it to the activity's lifetime
                // through the dispose() call in BaseActivity.onDestroy.
                disposables.add(d);
                showProgress();
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // The timestamp is stored on any response, even a non-200 code, so every answered
                // send starts the 30-second wait; errors do not.
                FocusPrefs.setLastFeedbackTime(Calendar.getInstance().getTimeInMillis());
                dismissProgress();
                // A response without "code", or a non-200 one without "message", makes get return
                // null and the following call throw.
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    showToast("发送成功！");
                    finish();
                } else {
                    String message = jsonObject.get("message").getAsString();
                    showToast(message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Hides the dialog and shows a generic network error; the last feedback time stays
                // as it was, so the user can retry at once.
                dismissProgress();
                showToast("网络错误！");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,FeedbackActivity.class));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
