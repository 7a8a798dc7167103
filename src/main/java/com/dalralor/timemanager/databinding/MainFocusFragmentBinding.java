/*
 * Gives typed, non-null references to the views of the main_focus_fragment layout under a
 * ConstraintLayout root. These include an autocomplete text input, several image icons, two radio
 * buttons with a RadioGroup, text views and two plain views. inflate builds the tree from
 * main_focus_fragment and passes its root to bind. bind finds each child by ID and gives them to
 * the private constructor. Lookup stops at the first absent ID, which is reported in a
 * NullPointerException, so a created binding never holds a null field.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * A view binding class for the main_focus_fragment layout file.
 */
@SuppressWarnings("unused")
public final class MainFocusFragmentBinding implements ViewBinding {

    /**
     * The exact view passed to bind, cast to ConstraintLayout. getRoot returns it, and all public
     * fields below are descendants of it.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The view with the identifier "et_title".
     */
    @NonNull
    public final MaterialAutoCompleteTextView inputTitle;
    /**
     * The view with the identifier "iv_history".
     */
    @NonNull
    public final AppCompatImageView historyIcon;
    /**
     * The view with the identifier "iv_minute".
     */
    @NonNull
    public final AppCompatImageView minuteIcon;
    /**
     * The view with the identifier "iv_setting".
     */
    @NonNull
    public final AppCompatImageView settingIcon;
    /**
     * The view with the identifier "iv_sort".
     */
    @NonNull
    public final AppCompatImageView sortIcon;
    /**
     * The view with the identifier "iv_sound".
     */
    @NonNull
    public final AppCompatImageView soundIcon;
    /**
     * The view with the identifier "iv_statistics".
     */
    @NonNull
    public final AppCompatImageView statisticsIcon;
    /**
     * The view with the identifier "iv_title_clear".
     */
    @NonNull
    public final AppCompatImageView clearTitleIcon;
    /**
     * The view with the identifier "layout_1".
     */
    @NonNull
    public final ConstraintLayout layout1;
    /**
     * The view with the identifier "layout_sort".
     */
    @NonNull
    public final LinearLayoutCompat sortLayout;
    /**
     * The view with the identifier "rb_inverse_off".
     */
    @NonNull
    public final MaterialRadioButton inverseOffRadio;
    /**
     * The view with the identifier "rb_inverse_on".
     */
    @NonNull
    public final MaterialRadioButton inverseOnRadio;
    /**
     * The view with the identifier "rg_1".
     */
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * The view with the identifier "tv_minute".
     */
    @NonNull
    public final MaterialTextView minuteText;
    /**
     * The view with the identifier "tv_sort".
     */
    @NonNull
    public final MaterialTextView sortText;
    /**
     * The view with the identifier "tv_start".
     */
    @NonNull
    public final MaterialTextView startText;
    /**
     * The view with the identifier "tv_top".
     */
    @NonNull
    public final MaterialTextView topText;
    /**
     * The view with the identifier "v_minute".
     */
    @NonNull
    public final View minuteColorView;
    /**
     * The view with the identifier "v_sort_color".
     */
    @NonNull
    public final View sortColorView;

    /**
     * Reachable only through bind, which has null-checked every argument beforehand. It stores
     * each reference unchanged in a final field, so the bound views cannot be swapped later.
     */
    private MainFocusFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialAutoCompleteTextView inputTitle, @NonNull AppCompatImageView historyIcon,
            @NonNull AppCompatImageView minuteIcon, @NonNull AppCompatImageView settingIcon,
            @NonNull AppCompatImageView sortIcon, @NonNull AppCompatImageView soundIcon,
            @NonNull AppCompatImageView statisticsIcon, @NonNull AppCompatImageView clearTitleIcon,
            @NonNull ConstraintLayout layout1, @NonNull LinearLayoutCompat sortLayout,
            @NonNull MaterialRadioButton inverseOffRadio, @NonNull MaterialRadioButton inverseOnRadio,
            @NonNull RadioGroup radioGroup, @NonNull MaterialTextView minuteText,
            @NonNull MaterialTextView sortText, @NonNull MaterialTextView startText,
            @NonNull MaterialTextView topText, @NonNull View minuteColorView, @NonNull View sortColorView) {
        this.root = root;
        this.inputTitle = inputTitle;
        this.historyIcon = historyIcon;
        this.minuteIcon = minuteIcon;
        this.settingIcon = settingIcon;
        this.sortIcon = sortIcon;
        this.soundIcon = soundIcon;
        this.statisticsIcon = statisticsIcon;
        this.clearTitleIcon = clearTitleIcon;
        this.layout1 = layout1;
        this.sortLayout = sortLayout;
        this.inverseOffRadio = inverseOffRadio;
        this.inverseOnRadio = inverseOnRadio;
        this.radioGroup = radioGroup;
        this.minuteText = minuteText;
        this.sortText = sortText;
        this.startText = startText;
        this.topText = topText;
        this.minuteColorView = minuteColorView;
        this.sortColorView = sortColorView;
    }

    /**
     * Returns the stored root itself. A caller that adds it to a container is adding the same tree
     * the fields refer to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: view is a ConstraintLayout whose descendants carry every ID looked up below.
     * Each lookup uses findChildViewById, which checks only the children of view and below, never
     * view itself. It returns null when no match exists, and that null ends binding.
     */
    @NonNull
    public static MainFocusFragmentBinding bind(@NonNull View view) {
        int id;
        // Every null result breaks out of this labeled block, skipping the constructor. id then
        // still holds the ID that failed, which the error path after the block reads.
        missingId: {
            // et_title must be a MaterialAutoCompleteTextView. A view with this ID of another
            // class throws ClassCastException at the assignment rather than breaking out.
            id = R.id.et_title;
            MaterialAutoCompleteTextView inputTitle = ViewBindings.findChildViewById(view, id);
            if (inputTitle == null) {
                break missingId;
            }

            // The icons are looked up in this order. If iv_history and iv_sort are both absent,
            // only iv_history is reported, because binding stops at the first failure.
            id = R.id.iv_history;
            AppCompatImageView historyIcon = ViewBindings.findChildViewById(view, id);
            if (historyIcon == null) {
                break missingId;
            }

            id = R.id.iv_minute;
            AppCompatImageView minuteIcon = ViewBindings.findChildViewById(view, id);
            if (minuteIcon == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView settingIcon = ViewBindings.findChildViewById(view, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            AppCompatImageView sortIcon = ViewBindings.findChildViewById(view, id);
            if (sortIcon == null) {
                break missingId;
            }

            id = R.id.iv_sound;
            AppCompatImageView soundIcon = ViewBindings.findChildViewById(view, id);
            if (soundIcon == null) {
                break missingId;
            }

            id = R.id.iv_statistics;
            AppCompatImageView statisticsIcon = ViewBindings.findChildViewById(view, id);
            if (statisticsIcon == null) {
                break missingId;
            }

            id = R.id.iv_title_clear;
            AppCompatImageView clearTitleIcon = ViewBindings.findChildViewById(view, id);
            if (clearTitleIcon == null) {
                break missingId;
            }

            id = R.id.layout_1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_sort;
            LinearLayoutCompat sortLayout = ViewBindings.findChildViewById(view, id);
            if (sortLayout == null) {
                break missingId;
            }

            // The two radio buttons and rg_1 are each found independently by ID. bind does not
            // check how they are nested.
            id = R.id.rb_inverse_off;
            MaterialRadioButton inverseOffRadio = ViewBindings.findChildViewById(view, id);
            if (inverseOffRadio == null) {
                break missingId;
            }

            id = R.id.rb_inverse_on;
            MaterialRadioButton inverseOnRadio = ViewBindings.findChildViewById(view, id);
            if (inverseOnRadio == null) {
                break missingId;
            }

            id = R.id.rg_1;
            RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            MaterialTextView minuteText = ViewBindings.findChildViewById(view, id);
            if (minuteText == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            MaterialTextView sortText = ViewBindings.findChildViewById(view, id);
            if (sortText == null) {
                break missingId;
            }

            id = R.id.tv_start;
            MaterialTextView startText = ViewBindings.findChildViewById(view, id);
            if (startText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            MaterialTextView topText = ViewBindings.findChildViewById(view, id);
            if (topText == null) {
                break missingId;
            }

            // v_minute and v_sort_color are typed as plain View, so a view of any class with these
            // IDs is accepted.
            id = R.id.v_minute;
            View minuteColorView = ViewBindings.findChildViewById(view, id);
            if (minuteColorView == null) {
                break missingId;
            }

            id = R.id.v_sort_color;
            View sortColorView = ViewBindings.findChildViewById(view, id);
            if (sortColorView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout only
            // here, so a root of another type fails with ClassCastException after all the
            // searches.
            return new MainFocusFragmentBinding((ConstraintLayout) view, inputTitle, historyIcon, minuteIcon,
                    settingIcon, sortIcon, soundIcon, statisticsIcon, clearTitleIcon, layout1, sortLayout,
                    inverseOffRadio, inverseOnRadio, radioGroup, minuteText, sortText, startText, topText,
                    minuteColorView, sortColorView);
        }
        // Turns the failed ID into its full resource name, in package:type/entry form, so the
        // message shows which view the inflated tree lacks.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the invariant that every field of a binding is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attaching. The inflater then has no container for building
     * layout params for the root element, and the caller must add the root somewhere.
     */
    @NonNull
    public static MainFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static MainFocusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater, because attaching would make inflate
        // return parent instead of the layout's root, and bind needs that root.
        View root = inflater.inflate(R.layout.main_focus_fragment, parent, false);
        // The new root is added to parent before binding. If bind then throws, the view remains
        // attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
