/*
 * Base for the app's activities. It makes the status bar transparent and draws content under it,
 * and picks light or dark status bar icons from night mode. It also offers helpers for status bar
 * margins, toasts, a progress dialog and broadcasts that stay inside the app. onCreate builds the
 * disposables container and the progress dialog, so subclasses must call super.onCreate before
 * using either; onDestroy calls dispose() on the container.
 */
package com.dalralor.timemanager.activity;

import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and given dispose() in onDestroy; subclasses add their subscriptions here.
     */
    protected CompositeDisposable disposables;
    /**
     * Null until onCreate, so showProgress and dismissProgress must not run before it.
     */
    private ProgressDialog progressDialog;

    protected void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void addStatusBarMargin(View... views) {
        for (View view : views) {
            // Each view's layout params must be MarginLayoutParams or the cast throws. The height
            // is added on every call, so calling twice on the same view adds it twice.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += getStatusBarHeight();
            view.requestLayout();
        }
    }

    protected int getStatusBarHeight() {
        // Reads the platform's own status bar height dimension, in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    protected void sendPackageBroadcast(String action) {
        Intent intent = new Intent(action);
        // Limiting the intent to this package keeps the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    protected void updateStatusBarTheme() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        boolean isNight = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
        // Night mode passes true, which gives light icons for a dark background; day mode passes
        // false for dark icons.
        setLightStatusBarIcons(isNight);
    }

    protected void setLightStatusBarIcons(boolean lightIcons) {
        View decorView = getWindow().getDecorView();
        int options = decorView.getSystemUiVisibility();
        // true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the icons are drawn light; false sets
        // it, so they are drawn dark. Other visibility bits are kept.
        options = lightIcons ? (options & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (options | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decorView.setSystemUiVisibility(options);
    }

    protected void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void showToast(CharSequence text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window and status bar flags are applied before super.onCreate and before any content
        // view is set.
        setTransparentStatusBar();
        updateStatusBarTheme();
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 920325) {
            // Collects, in request order, the permissions from request code 920325 whose result
            // was not PERMISSION_GRANTED.
            List<String> denies = new ArrayList<String>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    String permission = permissions[i];
                    denies.add(permission);
                }
            }
            if (!denies.isEmpty()) {
                for (int i = 0; i < denies.size(); i++) {
                    boolean can = shouldShowRequestPermissionRationale(denies.get(i));
                    if (!can) {
                        break;
                    }
                }
            }
        }
    }


    protected void setTransparentStatusBar() {
        // Turns off the translucent status bar flag and lets the window draw the bar's background,
        // so the transparent color set below takes effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar, which is
        // why toolbars get addStatusBarMargin.
        int flags = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
