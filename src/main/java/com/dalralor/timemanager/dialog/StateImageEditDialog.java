/*
 * Shows a grid of integer cells, each used as an index into SortIcons.STATE_IMAGES, and lets the
 * user repaint cells by choosing one of four tabs and tapping cells. The tapped cell takes the
 * current tab's index (0 to 3), and the grid redraws it with that image. The dialog must be opened
 * through showWithSelection: super.show() runs onCreate, which builds the adapter, and only then
 * are the cells filled. Confirm unboxes the cells in order into an int array, hands it to the
 * listener and closes the dialog.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.StateImageEditDialogBinding;
import com.dalralor.timemanager.databinding.StateImageEditDialogItemBinding;

import app.config.SortIcons;

import java.util.ArrayList;
import java.util.List;

import util.DateUtils;

public class StateImageEditDialog extends AppCompatDialog {
    private StateImageEditDialogBinding binding;
    private final StateImageSelectListener listener;
    private LAdapter adapter;

    /**
     * Current tab index: 0 is tvWork, 1 is tvRest, 2 is tvSleep and 3 is tvFree. It starts at 0,
     * matching tvWork being marked selected in onCreate.
     */
    private int selectedTab;

    public StateImageEditDialog(Context context, StateImageSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Replaces the tapped cell's value with the current tab index. For example, with the Sleep tab
     * (2) active, tapping cell 5 makes item 5 equal 2, and bindItem then shows STATE_IMAGES[2].
     * notifyItemChanged is what makes the cell rebind; without it the old image stays on screen.
     */
    private void onItemClicked(LAdapter adapter, View view, int position) {
        this.adapter.setItem(position, selectedTab);
        this.adapter.notifyItemChanged(position);
    }

    private void onFirstTabClicked(View view) {
        selectedTab = 0;
        updateTabSelection();
    }

    private void onSecondTabClicked(View view) {
        selectedTab = 1;
        updateTabSelection();
    }

    private void onThirdTabClicked(View view) {
        selectedTab = 2;
        updateTabSelection();
    }

    private void onFourthTabClicked(View view) {
        selectedTab = 3;
        updateTabSelection();
    }

    /**
     * The array keeps the adapter's order and length, so entry i belongs to grid cell i. Every
     * value is either one of the ints passed to showWithSelection or a tab index.
     */
    private void onConfirmClicked(View view) {
        List<Integer> items = adapter.getItems();
        int[] data = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            data[i] = items.get(i);
        }
        listener.onSelected(data);
        dismiss();
    }

    /**
     * Exactly one tab ends up selected. Any selectedTab value other than 0, 1 or 2 falls through
     * to the last branch and selects tvFree.
     */
    private void updateTabSelection() {
        if (selectedTab == 0) {
            binding.tvWork.setSelected(true);
            binding.tvRest.setSelected(false);
            binding.tvSleep.setSelected(false);
            binding.tvFree.setSelected(false);
        } else if (selectedTab == 1) {
            binding.tvWork.setSelected(false);
            binding.tvRest.setSelected(true);
            binding.tvSleep.setSelected(false);
            binding.tvFree.setSelected(false);
        } else if (selectedTab == 2) {
            binding.tvWork.setSelected(false);
            binding.tvRest.setSelected(false);
            binding.tvSleep.setSelected(true);
            binding.tvFree.setSelected(false);
        } else {
            binding.tvWork.setSelected(false);
            binding.tvRest.setSelected(false);
            binding.tvSleep.setSelected(false);
            binding.tvFree.setSelected(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StateImageEditDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Removing the window background lets the layout's own background show. The width is the
        // screen width less dpToPx(80), and the height wraps the content. dimAmount 0.8 together
        // with FLAG_DIM_BEHIND darkens whatever lies behind the dialog.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.8f;
        attributes.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(), 80f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.ivClose.setOnClickListener(this::onCloseClicked);

        (adapter = new LAdapter<Integer, StateImageEditDialogItemBinding>(getContext(), StateImageEditDialogItemBinding.class) {
            @Override
            protected boolean areItemsSame(Object oldItem, Object newItem) {
                // Returning false for every pair means each item comparison the adapter makes
                // reports a change.
                return false;
            }

            @Override
            protected boolean areContentsSame(Object oldItem, Object newItem) {
                return false;
            }

            @Override
            public void bindItem(Context context, StateImageEditDialogItemBinding binding, Integer item, int position) {
                // The item value indexes SortIcons.STATE_IMAGES directly, so each value must be
                // within that array's bounds.
                binding.ivImage.setImageResource(SortIcons.STATE_IMAGES[item]);
                // Labels run 0 to 11 twice across 24 cells. For example, position 15 gives 15 - 12
                // = 3. A position of 24 or more would print 12 or higher.
                int hour = position >= 12 ? position - 12 : position;
                binding.tvTitle.setText(String.valueOf(hour));
            }
        }).setOnItemClickListener(this::onItemClicked);

        binding.rvState.setAdapter(adapter);
        // With no item animator, a tapped cell redraws at once instead of playing the default
        // change animation.
        binding.rvState.setItemAnimator(null);
        // Six columns, which matches the groups of six positions used by the row decoration below.
        binding.rvState.setLayoutManager(new GridLayoutManager(getContext(), 6));

        int top = DateUtils.dpToPx(getContext(), 5);
        int bottom = DateUtils.dpToPx(getContext(), 20);

        binding.rvState.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Row spacing is chosen by adapter position. Positions 0 to 5 get no offset, 6 to
                // 11 get 5dp above, 12 to 17 get 20dp above and 5dp below, and 18 onward get none.
                // A view with no adapter position returns RecyclerView.NO_POSITION (-1), which is
                // below 6, so it takes the first branch.
                if (adapterPosition < 6) {
                    //第一排
                    outRect.set(0, 0, 0, 0);
                } else if (adapterPosition < 12) {
                    //第二排
                    outRect.set(0, top, 0, 0);
                } else if (adapterPosition < 18) {
                    //第三排
                    outRect.set(0, bottom, 0, top);
                } else {
                    //第四排
                    outRect.set(0, 0, 0, 0);
                }
            }
        });

        // The initial highlight matches the default selectedTab of 0.
        binding.tvWork.setSelected(true);
        binding.tvWork.setOnClickListener(this::onFirstTabClicked);
        binding.tvRest.setOnClickListener(this::onSecondTabClicked);
        binding.tvSleep.setOnClickListener(this::onThirdTabClicked);
        binding.tvFree.setOnClickListener(this::onFourthTabClicked);

        binding.tvDone.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * super.show() must come first: on the first show it runs onCreate, which creates the adapter
     * that submitItems needs. Each value in selection must be a valid STATE_IMAGES index, and a
     * null array throws in the for-each.
     */
    public void showWithSelection(int[] selection) {
        super.show();
        List<Integer> items = new ArrayList<>();
        for (int j : selection) {
            items.add(j);
        }
        adapter.submitItems(items);
    }

    /**
     * Receives one image index per grid cell, in grid order.
     */
    public interface StateImageSelectListener {
        void onSelected(int[] imageIndexes);
    }
}
