/*
 * Hosts five tab pages in one container and switches between them by hiding and showing, so each
 * page keeps its views and state while another is on screen. onCreate inflates the layout, marks
 * the home tab selected, wires each tab label to its click handler, then adds all five fragments
 * in one transaction with every one but home hidden. Each click handler acts only when its tab is
 * not already selected: it clears all five selection flags, selects its own label and calls
 * showFragment, which hides the page in currentFragment and shows the chosen one. The labels'
 * selected flags and currentFragment must move together.
 */
package com.dalralor.timemanager.activity.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.databinding.MainActivityBinding;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    private MainHomeFragment homeFragment;
    private MainPlanFragment planFragment;
    private MainTargetFragment targetFragment;
    private MainFocusFragment focusFragment;
    private MainOtherFragment otherFragment;
    /**
     * Page now on screen; showFragment hides it before showing the next. It starts as homeFragment
     * because home is the one fragment not hidden at creation.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The five tab fragments are made anew below, so the saved state is not handed on: a
        // fragment manager restoring the old set after a rotation would stack two sets.
        super.onCreate(null);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Matches home being the page left visible by the transaction below, so a tap on home at
        // start is ignored by onHomeTabClick.
        binding.homeText.setSelected(true);
        binding.homeText.setOnClickListener(this::onHomeTabClick);
        binding.planText.setOnClickListener(this::onPlanTabClick);
        binding.targetText.setOnClickListener(this::onTargetTabClick);
        binding.focusText.setOnClickListener(this::onFocusTabClick);
        binding.otherText.setOnClickListener(this::onOtherTabClick);

        homeFragment = new MainHomeFragment();
        planFragment = new MainPlanFragment();
        targetFragment = new MainTargetFragment();
        focusFragment = new MainFocusFragment();
        otherFragment = new MainOtherFragment();
        // All five pages share layout_content and are added once; hiding four in the same commit
        // leaves only home drawn, and later switches never re-create a fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout_content, homeFragment)
                .add(R.id.layout_content, planFragment)
                .hide(planFragment)
                .add(R.id.layout_content, targetFragment)
                .hide(targetFragment)
                .add(R.id.layout_content, focusFragment)
                .hide(focusFragment)
                .add(R.id.layout_content, otherFragment)
                .hide(otherFragment)
                .commit();
        currentFragment = homeFragment;
    }

    /**
     * Each of the five handlers follows this pattern: the isSelected check turns a tap on the
     * active tab into a no-op, so no transaction is committed for it.
     */
    private void onHomeTabClick(View view) {
        if (!binding.homeText.isSelected()) {
            clearTabSelection();
            binding.homeText.setSelected(true);
            showFragment(homeFragment);
        }
    }

    private void onPlanTabClick(View view) {
        if (!binding.planText.isSelected()) {
            clearTabSelection();
            binding.planText.setSelected(true);
            showFragment(planFragment);
        }
    }

    private void onTargetTabClick(View view) {
        if (!binding.targetText.isSelected()) {
            clearTabSelection();
            binding.targetText.setSelected(true);
            showFragment(targetFragment);
        }
    }

    private void onFocusTabClick(View view) {
        if (!binding.focusText.isSelected()) {
            clearTabSelection();
            binding.focusText.setSelected(true);
            showFragment(focusFragment);
        }
    }

    private void onOtherTabClick(View view) {
        if (!binding.otherText.isSelected()) {
            clearTabSelection();
            binding.otherText.setSelected(true);
            showFragment(otherFragment);
        }
    }

    /**
     * Resets every label, not just the previous one, because no field records which label was
     * selected.
     */
    private void clearTabSelection() {
        binding.homeText.setSelected(false);
        binding.planText.setSelected(false);
        binding.targetText.setSelected(false);
        binding.focusText.setSelected(false);
        binding.otherText.setSelected(false);
    }

    /**
     * Hides the page held in currentFragment and shows the given one in a single commit. The null
     * branch only shows; in the flow here onCreate sets currentFragment before any click can
     * arrive.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        }
        // Recorded right after commit so the next switch hides this page; the hide and show are
        // already queued in this transaction.
        currentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
