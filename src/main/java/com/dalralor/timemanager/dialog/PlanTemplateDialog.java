/*
 * Shows plan templates in a two-column grid under category tabs and reports the user's choice
 * through TemplateListener. onCreate sets up the dimmed window, the adapter and the tabs. Tab
 * names come from the template DAO, plus the custom category. Selecting a tab only tells the
 * listener, which is expected to query templates and hand them back through setTemplates. Tapping
 * a template stamps its last-use time, saves it through the same DAO, passes its title and info to
 * the listener and closes the dialog. The edit icon asks the listener for a custom template
 * without closing.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.PlanTemplateDialogBinding;
import com.dalralor.timemanager.databinding.PlanTemplateDialogItemBinding;

import app.db.dao.AppContainer;
import app.db.dao.PlanTemplateData;

import java.util.Calendar;
import java.util.List;

import util.DateUtils;

public class PlanTemplateDialog extends AppCompatDialog{

    /**
     * Created in onCreate, so setTemplates and the click handlers only work once the dialog has
     * been shown.
     */
    private PlanTemplateDialogBinding binding;
    private LAdapter adapter;
    private final TemplateListener listener;

    /**
     * Callbacks to the owner: a picked template, a request to create a custom one, and the text of
     * the newly selected tab.
     */
    public interface TemplateListener {
        void onTemplatePicked(String title, String info);
        void onCustomRequested();
        void onCategoryChanged(String category);
    }

    public PlanTemplateDialog(Context context, TemplateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlanTemplateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With the window background removed, only the layout's own drawing shows, while dimAmount
        // 0.8 with FLAG_DIM_BEHIND darkens whatever is behind the dialog.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.8F;
        // Dialog width is the screen width less dpToPx(80); with CENTER gravity the leftover space
        // is split evenly on both sides.
        layoutParams.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),80);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.ivEdit.setOnClickListener(this::onCustomClick);
        adapter = new LAdapter(getContext(), PlanTemplateDialogItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindTemplate(context, (PlanTemplateDialogItemBinding) binding, (PlanTemplateData) item, position);
            }

            public void bindTemplate(Context context, PlanTemplateDialogItemBinding binding, PlanTemplateData item, int position) {
                binding.tvTitle.setText(item.title);
                // Only templates in the custom category show their info line, with a placeholder
                // text when info is empty; the others show a centred title alone. item.sort must
                // be non-null for this comparison.
                if (item.sort.equals("自定义")){
                    if (TextUtils.isEmpty(item.info)){
                        binding.tvInfo.setText("详情：无");
                    }else {
                        binding.tvInfo.setText(item.info);
                    }
                    binding.tvInfo.setVisibility(View.VISIBLE);
                    binding.tvTitle.setGravity(Gravity.START);
                }else {
                    binding.tvInfo.setVisibility(View.GONE);
                    binding.tvTitle.setGravity(Gravity.CENTER);
                }
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvTemplate.setAdapter(adapter);
        binding.rvTemplate.setLayoutManager(new GridLayoutManager(getContext(), 2));

        int spacing = DateUtils.dpToPx(getContext(), 20);
        binding.rvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In the two-column grid, positions 0 and 1 form the first row, so they get
                // spacing above and below; later items get it only below, which gives equal gaps
                // between rows and one at the top.
                if (parent.getChildAdapterPosition(view) < 2){
                    outRect.set(0,spacing,0,spacing);
                }else {
                    outRect.set(0,0,0,spacing);
                }
            }
        });

        // The listener is attached before any tab is added, so TabLayout's automatic selection of
        // the first added tab also reaches onCategoryChanged and lets the owner load that tab's
        // templates.
        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String category = tab.getText().toString();
                listener.onCategoryChanged(category);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // The sort names are read from the DAO on the calling thread; the returned list must
        // accept insertion at index 0 when the custom category is missing.
        List<String> types = AppContainer.getInstance()
                .getDatabase()
                .planTemplateDao().getSorts();
        // The custom category is always offered as the first tab
        if (!types.contains("自定义")){
            types.add(0,"自定义");
        }
        for (int i = 0; i < types.size(); i++) {
            binding.tlType.addTab(binding.tlType.newTab().setText(types.get(i)));
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog stays open; the listener decides what editor, if any, to show.
     */
    private void onCustomClick(View view) {
        listener.onCustomRequested();
    }

    /**
     * The adapter argument is not used; the item is read from this dialog's own adapter at the
     * clicked position.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        PlanTemplateData data = ((PlanTemplateData) this.adapter.getItem(position));
        // The last-use time is written and the row updated before the listener runs and the dialog
        // closes.
        data.lastUseDate = Calendar.getInstance().getTimeInMillis();
        AppContainer.getInstance()
                .getDatabase()
                .planTemplateDao()
                .update(data);
        listener.onTemplatePicked(data.title, data.info);
        dismiss();
    }

    /**
     * Must be called after the dialog is shown. The empty label follows the list itself, so an
     * empty list shows tvEmpty above a blank grid.
     */
    public void setTemplates(List list) {
        if (list.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
        adapter.submitItems(list);
    }

}
