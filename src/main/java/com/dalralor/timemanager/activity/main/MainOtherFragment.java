/*
 * Shows an "other" screen with how many days the app has been in use, lifetime plan, target and
 * focus counts, and links to history, sort, about, feedback, store-rating and legal-document
 * screens. onViewCreated wires each label to a small handler that starts the matching activity,
 * registers a broadcast receiver for nine data-change actions, and loads the counts once.
 * refresh() counts rows on an IO thread into the three fields, then writes them to the labels on
 * the main thread. The receiver is unregistered in onDestroyView.
 */
package com.dalralor.timemanager.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralor.timemanager.activity.AboutActivity;
import com.dalralor.timemanager.activity.BaseFragment;
import com.dalralor.timemanager.activity.ContractActivity;
import com.dalralor.timemanager.activity.FeedbackActivity;
import com.dalralor.timemanager.activity.SortActivity;
import com.dalralor.timemanager.activity.focus.FocusHistoryActivity;
import com.dalralor.timemanager.activity.plan.PlanHistoryActivity;
import com.dalralor.timemanager.activity.target.TargetHistoryActivity;
import com.dalralor.timemanager.databinding.MainOtherFragmentBinding;

import app.config.FocusPrefs;

import app.db.dao.AppContainer;

import java.util.Calendar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainOtherFragment extends BaseFragment {
    private MainOtherFragmentBinding binding;
    /**
     * Holds the planDao total and is shown in planCountText.
     */
    private int recordCount;
    /**
     * Holds the targetDao total and is shown in targetCountText.
     */
    private int targetCount;
    /**
     * Holds the focusDao total and is shown in focusCountText.
     */
    private int focusCount;
    private Disposable refreshTask;
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the nine actions registered in onViewCreated reach refresh(); anything else
            // returns at once.
            if (!"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD".equals(action)) {
                return;
            }
            MainOtherFragment.this.refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MainOtherFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver lives exactly as long as
        // the view.
        requireActivity().unregisterReceiver(this.updateReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        addStatusBarMargin(this.binding.text1);
        // Whole days since the stored use date, plus one, so the first day shows 1; for example,
        // 36 hours after it gives 1 + 1 = 2. This is computed only here, so it does not change
        // while the view stays open.
        this.binding.useDayCountText.setText(String.valueOf(((int) ((Calendar.getInstance().getTimeInMillis() - FocusPrefs.getUseDate()) / 86400000)) + 1));
        this.binding.sortText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onSortClick(view);
            }
        });
        this.binding.planCountText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onPlanCountClick(view);
            }
        });
        // The count label and its tag label both open the same history screen; the target and
        // focus pairs below follow the same pattern.
        this.binding.planCountTagText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onPlanCountTagClick(view);
            }
        });
        this.binding.targetCountText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onTargetCountClick(view);
            }
        });
        this.binding.targetCountTagText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onTargetCountTagClick(view);
            }
        });
        this.binding.focusCountText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onFocusCountClick(view);
            }
        });
        this.binding.focusCountTagText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onFocusCountTagClick(view);
            }
        });
        this.binding.commentText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onCommentClick(view);
            }
        });
        this.binding.aboutText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onAboutClick(view);
            }
        });
        this.binding.feedbackText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onFeedbackClick(view);
            }
        });
        this.binding.privacyText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onPrivacyClick(view);
            }
        });
        this.binding.agreementText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onAgreementClick(view);
            }
        });
        this.binding.collectionText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onCollectionClick(view);
            }
        });
        this.binding.thirdPartyText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainOtherFragment.this.onThirdPartyClick(view);
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 Context.RECEIVER_NOT_EXPORTED limits the receiver to broadcasts
            // from within the app.
            requireActivity().registerReceiver(this.updateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(this.updateReceiver, intentFilter);
        }
        // Loads the counts once; after that, only broadcasts trigger a reload.
        refresh();
    }

    private void onSortClick(View view) {
        SortActivity.start(requireContext());
    }

    private void onPlanCountClick(View view) {
        PlanHistoryActivity.start(requireContext());
    }

    private void onPlanCountTagClick(View view) {
        PlanHistoryActivity.start(requireContext());
    }

    private void onTargetCountClick(View view) {
        TargetHistoryActivity.start(requireContext());
    }

    private void onTargetCountTagClick(View view) {
        TargetHistoryActivity.start(requireContext());
    }

    private void onFocusCountClick(View view) {
        FocusHistoryActivity.start(requireContext());
    }

    private void onFocusCountTagClick(View view) {
        FocusHistoryActivity.start(requireContext());
    }

    private void onCommentClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            showToast("未找到可用的应用市场！");
        }
    }

    private void onAboutClick(View view) {
        AboutActivity.start(requireContext());
    }

    private void onFeedbackClick(View view) {
        FeedbackActivity.start(requireContext());
    }

    private void onPrivacyClick(View view) {
        ContractActivity.startPrivacyPolicy(requireContext());
    }

    private void onAgreementClick(View view) {
        ContractActivity.startUserAgreement(requireContext());
    }

    private void onCollectionClick(View view) {
        ContractActivity.startInfoCollectionList(requireContext());
    }

    private void onThirdPartyClick(View view) {
        ContractActivity.startThirdPartySharing(requireContext());
    }

    private void refresh() {
        // Counts are reset on the main thread before the background step overwrites them.
        this.recordCount = 0;
        this.focusCount = 0;
        this.targetCount = 0;
        // All three counts cover the whole table, not just today. Queries run on the IO scheduler
        // and the labels are set on the main thread; a new refresh drops the one before it, so no
        // earlier callback reads counts that this one has zeroed.
        if (this.refreshTask != null) disposables.remove(this.refreshTask);
        disposables.add(this.refreshTask = Observable.just(1).doOnNext(num -> {
            MainOtherFragment.this.recordCount = (int) AppContainer.getInstance().getDatabase().planDao().count();
            MainOtherFragment.this.targetCount = (int) AppContainer.getInstance().getDatabase().targetDao().count();
            MainOtherFragment.this.focusCount = (int) AppContainer.getInstance().getDatabase().focusDao().count();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            // Each label gets the count from the DAO that matches its name: plan, then target,
            // then focus.
            MainOtherFragment.this.binding.planCountText.setText(String.valueOf(MainOtherFragment.this.recordCount));
            MainOtherFragment.this.binding.targetCountText.setText(String.valueOf(MainOtherFragment.this.targetCount));
            MainOtherFragment.this.binding.focusCountText.setText(String.valueOf(MainOtherFragment.this.focusCount));
        }));
    }
}
