/*
 * Gives callers typed, non-null references to the views of the focus_statistics_activity layout.
 * inflate builds the view tree from that layout and hands its root to bind. bind looks up every
 * required child by ID and passes them, with the root, to the private constructor. bind can also
 * be called on a view inflated elsewhere, as long as that view is a ConstraintLayout holding each
 * ID. If any ID is absent, no instance is made and a NullPointerException names the missing
 * resource. An instance keeps no other state: all its fields are final and set once.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * A view binding class for the focus_statistics_activity layout file.
 */
@SuppressWarnings("unused")
public final class FocusStatisticsActivityBinding implements ViewBinding {

    /**
     * Outermost view of the layout. It is the exact object given to bind, cast to
     * ConstraintLayout, and the value getRoot returns. Every public field below is found beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The view with the identifier "chart_1".
     */
    @NonNull
    public final BarChart barChart;
    /**
     * The view with the identifier "chart_2".
     */
    @NonNull
    public final PieChart pieChart;
    /**
     * The view with the identifier "chart_3".
     */
    @NonNull
    public final LineChart lineChart;
    /**
     * The view with the identifier "iv_next".
     */
    @NonNull
    public final AppCompatImageView nextIcon;
    /**
     * The view with the identifier "iv_previous".
     */
    @NonNull
    public final AppCompatImageView previousIcon;
    /**
     * The view with the identifier "iv_share".
     */
    @NonNull
    public final AppCompatImageView shareIcon;
    /**
     * The view with the identifier "layout_1".
     */
    @NonNull
    public final ConstraintLayout layout1;
    /**
     * The view with the identifier "layout_chart".
     */
    @NonNull
    public final ConstraintLayout chartLayout;
    /**
     * The view with the identifier "layout_content".
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The view with the identifier "tl_type".
     */
    @NonNull
    public final TabLayout typeTabs;
    /**
     * The view with the identifier "toolbar".
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * The view with the identifier "tv_1".
     */
    @NonNull
    public final MaterialTextView text1;
    /**
     * The view with the identifier "tv_2".
     */
    @NonNull
    public final MaterialTextView text2;
    /**
     * The view with the identifier "tv_3".
     */
    @NonNull
    public final MaterialTextView text3;
    /**
     * The view with the identifier "tv_5".
     */
    @NonNull
    public final MaterialTextView text5;
    /**
     * The view with the identifier "tv_chart_1".
     */
    @NonNull
    public final MaterialTextView chartText1;
    /**
     * The view with the identifier "tv_chart_2".
     */
    @NonNull
    public final MaterialTextView chartText2;
    /**
     * The view with the identifier "tv_chart_3".
     */
    @NonNull
    public final MaterialTextView chartText3;
    /**
     * The view with the identifier "tv_chart_unit_1".
     */
    @NonNull
    public final MaterialTextView chartUnitText1;
    /**
     * The view with the identifier "tv_chart_unit_3".
     */
    @NonNull
    public final MaterialTextView chartUnitText3;
    /**
     * The view with the identifier "tv_complete_count".
     */
    @NonNull
    public final MaterialTextView completeCountText;
    /**
     * The view with the identifier "tv_date".
     */
    @NonNull
    public final MaterialTextView dateText;
    /**
     * The view with the identifier "tv_empty".
     */
    @NonNull
    public final MaterialTextView emptyText;
    /**
     * The view with the identifier "tv_focus_count".
     */
    @NonNull
    public final MaterialTextView focusCountText;
    /**
     * The view with the identifier "tv_focus_duration".
     */
    @NonNull
    public final MaterialTextView focusDurationText;
    /**
     * The view with the identifier "tv_focus_progress".
     */
    @NonNull
    public final MaterialTextView focusProgressText;
    /**
     * The view with the identifier "tv_top".
     */
    @NonNull
    public final MaterialTextView topText;
    /**
     * The view with the identifier "v_1".
     */
    @NonNull
    public final View divider;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null. It just stores each reference, so the non-null promise on the public
     * fields holds for the object's whole life.
     */
    private FocusStatisticsActivityBinding(@NonNull ConstraintLayout root, @NonNull BarChart barChart,
            @NonNull PieChart pieChart, @NonNull LineChart lineChart, @NonNull AppCompatImageView nextIcon,
            @NonNull AppCompatImageView previousIcon, @NonNull AppCompatImageView shareIcon,
            @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout chartLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull TabLayout typeTabs, @NonNull Toolbar toolbar,
            @NonNull MaterialTextView text1, @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
            @NonNull MaterialTextView text5, @NonNull MaterialTextView chartText1,
            @NonNull MaterialTextView chartText2, @NonNull MaterialTextView chartText3,
            @NonNull MaterialTextView chartUnitText1, @NonNull MaterialTextView chartUnitText3,
            @NonNull MaterialTextView completeCountText, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView emptyText, @NonNull MaterialTextView focusCountText,
            @NonNull MaterialTextView focusDurationText, @NonNull MaterialTextView focusProgressText,
            @NonNull MaterialTextView topText, @NonNull View divider) {
        this.root = root;
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.lineChart = lineChart;
        this.nextIcon = nextIcon;
        this.previousIcon = previousIcon;
        this.shareIcon = shareIcon;
        this.layout1 = layout1;
        this.chartLayout = chartLayout;
        this.contentLayout = contentLayout;
        this.typeTabs = typeTabs;
        this.toolbar = toolbar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text5 = text5;
        this.chartText1 = chartText1;
        this.chartText2 = chartText2;
        this.chartText3 = chartText3;
        this.chartUnitText1 = chartUnitText1;
        this.chartUnitText3 = chartUnitText3;
        this.completeCountText = completeCountText;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.focusCountText = focusCountText;
        this.focusDurationText = focusDurationText;
        this.focusProgressText = focusProgressText;
        this.topText = topText;
        this.divider = divider;
    }

    /**
     * Returns the same view that bind received, not a copy. Adding it to a parent or removing it
     * therefore changes the tree that all the fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child of view by ID, one after another, and builds a binding only if
     * all are found. Precondition: view must be a ConstraintLayout that contains every ID below,
     * as it does right after inflating focus_statistics_activity. Otherwise bind throws and
     * returns nothing.
     */
    @NonNull
    public static FocusStatisticsActivityBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up. It is declared outside the labeled block so that
        // after a break it still names the view that was not found.
        int id;
        // Any lookup that returns null breaks out of this block, skipping the constructor and
        // falling through to the error path. The block is left normally only by the return
        // statement.
        missingId: {
            // The lookups run in this fixed order, so when several IDs are absent only the first
            // is reported. For example, if chart_2 and tv_date are both missing, the message names
            // chart_2.
            id = R.id.chart_1;
            // ViewBindings.findChildViewById searches the children of view, never view itself, and
            // returns null when nothing matches. If a view with this ID exists but is not a
            // BarChart, the assignment throws ClassCastException instead of reaching the null
            // check.
            BarChart barChart = ViewBindings.findChildViewById(view, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.chart_2;
            PieChart pieChart = ViewBindings.findChildViewById(view, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.chart_3;
            LineChart lineChart = ViewBindings.findChildViewById(view, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(view, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            AppCompatImageView previousIcon = ViewBindings.findChildViewById(view, id);
            if (previousIcon == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(view, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.layout_1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_chart;
            ConstraintLayout chartLayout = ViewBindings.findChildViewById(view, id);
            if (chartLayout == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // An absent TabLayout or Toolbar stops binding just like any other view. The
            // references already found for the charts and icons are then dropped.
            id = R.id.tl_type;
            TabLayout typeTabs = ViewBindings.findChildViewById(view, id);
            if (typeTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_1;
            MaterialTextView text1 = ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            MaterialTextView text2 = ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            MaterialTextView text3 = ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            MaterialTextView text5 = ViewBindings.findChildViewById(view, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.tv_chart_1;
            MaterialTextView chartText1 = ViewBindings.findChildViewById(view, id);
            if (chartText1 == null) {
                break missingId;
            }

            id = R.id.tv_chart_2;
            MaterialTextView chartText2 = ViewBindings.findChildViewById(view, id);
            if (chartText2 == null) {
                break missingId;
            }

            id = R.id.tv_chart_3;
            MaterialTextView chartText3 = ViewBindings.findChildViewById(view, id);
            if (chartText3 == null) {
                break missingId;
            }

            id = R.id.tv_chart_unit_1;
            MaterialTextView chartUnitText1 = ViewBindings.findChildViewById(view, id);
            if (chartUnitText1 == null) {
                break missingId;
            }

            id = R.id.tv_chart_unit_3;
            MaterialTextView chartUnitText3 = ViewBindings.findChildViewById(view, id);
            if (chartUnitText3 == null) {
                break missingId;
            }

            id = R.id.tv_complete_count;
            MaterialTextView completeCountText = ViewBindings.findChildViewById(view, id);
            if (completeCountText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            MaterialTextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            MaterialTextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tv_focus_count;
            MaterialTextView focusCountText = ViewBindings.findChildViewById(view, id);
            if (focusCountText == null) {
                break missingId;
            }

            id = R.id.tv_focus_duration;
            MaterialTextView focusDurationText = ViewBindings.findChildViewById(view, id);
            if (focusDurationText == null) {
                break missingId;
            }

            id = R.id.tv_focus_progress;
            MaterialTextView focusProgressText = ViewBindings.findChildViewById(view, id);
            if (focusProgressText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            MaterialTextView topText = ViewBindings.findChildViewById(view, id);
            if (topText == null) {
                break missingId;
            }

            // v_1 is typed as plain View, so a view of any class with this ID passes. Only its
            // absence makes binding fail.
            id = R.id.v_1;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of view to ConstraintLayout
            // happens here, after all the searches. A root of another type whose children are all
            // present therefore fails with ClassCastException, not with the missing-ID exception.
            return new FocusStatisticsActivityBinding((ConstraintLayout) view, barChart, pieChart, lineChart,
                    nextIcon, previousIcon, shareIcon, layout1, chartLayout, contentLayout, typeTabs, toolbar,
                    text1, text2, text3, text5, chartText1, chartText2, chartText3, chartUnitText1, chartUnitText3,
                    completeCountText, dateText, emptyText, focusCountText, focusDurationText, focusProgressText,
                    topText, divider);
        }
        // id still holds the ID whose lookup failed. getResourceName turns it into its full
        // resource name, in package:type/entry form, for the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than a null result, so callers never
        // receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates focus_statistics_activity with no parent and without attaching it. With no
     * container, the inflater does not turn the layout attributes of the root element into layout
     * params.
     */
    @NonNull
    public static FocusStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it, optionally attaching the new root to parent. Passing a
     * parent lets the inflater build layout params from the root element even when attachToParent
     * is false. attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FocusStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching would make inflate return parent
        // instead of the new root, and bind must receive the layout's own ConstraintLayout.
        View root = inflater.inflate(R.layout.focus_statistics_activity, parent, false);
        // Attaching is done by hand after inflation, so getRoot on the returned binding is exactly
        // the view just added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required ID is missing, the exception is thrown
        // while the new view is already added to parent.
        return bind(root);
    }
}
