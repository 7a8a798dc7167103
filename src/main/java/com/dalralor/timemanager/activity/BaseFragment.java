/*
 * Base for the app's fragments. It gives each fragment view its own disposables container, created
 * in onViewCreated and given dispose() in onDestroyView. Status bar margins, toasts and package
 * broadcasts are handed off to the host activity.
 */
package com.dalralor.timemanager.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalralor.timemanager.activity.main.MainActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseFragment extends Fragment {
    protected CompositeDisposable disposables;

    protected void addStatusBarMargin(View... views) {
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        activity.addStatusBarMargin(views);
    }

    protected void sendPackageBroadcast(String action) {
        ((BaseActivity) requireActivity()).sendPackageBroadcast(action);
    }

    protected void showToast(CharSequence text) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showToast(text);
    }

    @Override
    public void onDestroyView() {
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new container is made for each created view, so subscriptions never outlive the view
        // they were added for.
        disposables = new CompositeDisposable();
    }
}
