package net;

import android.content.Context;

import com.dalralor.timemanager.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's one Retrofit. register, called by the App when the process starts (and again
 * by the splash screen), builds it for the server address in the app's settings
 * (R.string.feedback_base_url), so every screen finds it in getRetrofit.
 */
public class RetrofitManager {
    private static final RetrofitManager instance = new RetrofitManager();
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        return instance;
    }

    public void register(Context context) {
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.feedback_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
