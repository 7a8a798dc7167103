/*
 * Shows a consent dialog that Back and outside taps cannot close, so only its two buttons close
 * it. Each button dismisses the dialog and then reports the choice to the AgreementListener given
 * at construction. onCreate inflates the binding, sizes and dims the window, and builds the body
 * text around two clickable spans that open ContractActivity screens. It also loads a rounded logo
 * with Glide. The binding exists only once onCreate has run, which happens on the first show().
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.ContractActivity;
import com.dalralor.timemanager.databinding.AgreementDialogBinding;

import util.DateUtils;

public class AgreementDialog extends AppCompatDialog {
    /**
     * Called without a null check by both button handlers, so it must be non-null by the time a
     * button is tapped.
     */
    private final AgreementListener listener;
    private AgreementDialogBinding binding;

    public interface AgreementListener {
        void onAgree();
        void onDisagree();
    }

    public AgreementDialog(Context context, AgreementListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Dismissing first means the listener runs with the dialog already closed, so it can open
     * other screens without this dialog on top.
     */
    private void onDisagreeClick(View view) {
        dismiss();
        listener.onDisagree();
    }

    private void onAgreeClick(View view) {
        dismiss();
        listener.onAgree();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clearing the window background drops the default dialog frame, so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.8f;
        // Width is the screen width minus the pixels for 80dp; with center gravity this leaves an
        // equal gap on each side.
        params.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),80f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With both turned off, Back and outside taps are ignored and the two buttons are the
        // shown ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // resolveAttribute with resolveRefs true leaves the final color int in value.data; both
        // link spans use it as their text color.
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        final int color = value.data;

        SpannableString spannable1 = new SpannableString("《用户协议》");
        spannable1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ContractActivity.startUserAgreement(getContext());
            }

            // Overriding without calling super means only the color is applied: the link gets the
            // theme's primary color but no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }
        }, 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannable2 = new SpannableString("《隐私政策》");
        spannable2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ContractActivity.startPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }
        }, 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText starts the body and each append adds to it while keeping the spans, giving intro
        // text, link, connector, link, closing text.
        binding.contentText.setText("您在使用我们的产品和服务时，我们可能会收集和使用您的信息。未经您同意，我们不会收集或使用您的信息。请您仔细阅读我们的");
        binding.contentText.append(spannable1);
        binding.contentText.append("和");
        binding.contentText.append(spannable2);
        binding.contentText.append("。如果您同意，请点击“同意”开始接受我们的服务。");

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // neither link would open.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // bitmap rather than being cut off by the crop.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DateUtils.dpToPx(getContext(), 15f))));

        Glide.with(getContext())
                .load(R.mipmap.launcher)
                .apply(options)
                .into(binding.logoImage);

        // Method references bind the two text buttons to the disagree and agree handlers.
        binding.textDisagree.setOnClickListener(this::onDisagreeClick);
        binding.textAgree.setOnClickListener(this::onAgreeClick);
    }
}
