/*
 * Builds a non-cancelable consent dialog entirely in code: a title, a height-capped scroll area of
 * permission explanations, a paragraph whose bracketed agreement title is a clickable span, and
 * two rounded buttons. Clicks go to an optional OnPermissionsListener: the span calls clickLink,
 * the left button calls cancel and the right button calls confirm, and each button then dismisses
 * the dialog. showDialog keeps one static instance so that a dialog already on screen is not shown
 * a second time. Text sizes are divided by the system font scale, so the user's font setting does
 * not enlarge the layout.
 */
package com.evnetix.gamesdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnetix.gamesdk.listener.OnPermissionsListener;

public class PermissionsDialog extends Dialog {
    /**
     * Caps a view's height. On every global layout pass it writes maxHeight into the layout params
     * if the view has grown taller, and the listener is never removed, so it keeps checking.
     */
    public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View view;
        private int maxHeight = 500;

        /**
         * maxHeight is in pixels; the default of 500 only applies until this constructor
         * overwrites it.
         */
        public OnViewGlobalLayoutListener(View v, int maxHeight) {
            super();
            this.view = v;
            this.maxHeight = maxHeight;
        }

        public void onGlobalLayout() {
            Log.d("onGlobalLayout", "" + view.getHeight());
            // It only shrinks; a shorter view keeps its WRAP_CONTENT height.
            if (view.getHeight() > maxHeight) {
                view.getLayoutParams().height = maxHeight;
            }
        }
    }

    private final OnPermissionsListener permissionsListener;
    /**
     * Shared across all calls to showDialog and holds the most recently created dialog.
     */
    private static Dialog dialog;
    /**
     * Field initializers run after super(context), so getContext() is already valid here, and
     * initView in the constructor body can rely on this field.
     */
    private final Resources resources = getContext().getResources();

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        this.permissionsListener = listener;
        View view = initView(context);
        // Back press and outside touches are disabled, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // RoundRectShape takes eight values, an x and y radius for each corner, here 40 px each.
        float[] outerR = new float[]{40, 40, 40, 40, 40, 40, 40, 40};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.WHITE);
        getWindow().setBackgroundDrawable(drawable);
        // This must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    /**
     * Rounds to the nearest pixel. For example, 12 dp at density 3.0 gives 36 + 0.5 = 36.5, which
     * truncates to 36 px.
     */
    public int dp2px(float dpValue) {
        final float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private View initView(Context context) {
        String tip = "用户协议与隐私政策";
        final Configuration configuration = resources.getConfiguration();
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(layout);
        //添加title
        TextView titleText = new TextView(context);
        titleText.setText(tip);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.BLACK);
        final float fontScale = configuration.fontScale;
        // SP sizes are multiplied by fontScale, so dividing first cancels it out. At a scale of
        // 1.3, 18 / 1.3 ≈ 13.85 sp renders like 18 sp at scale 1.0.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 / fontScale);
        titleText.getPaint().setFakeBoldText(true);
        titleText.setPadding(0, dp2px(12.0f), 0, 0);
        layout.addView(titleText);
        final float defaultMaxHeight = 110;
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // This is the screen height in dp minus 110 dp. For example, 2400 px at density 3.0 gives
        // 800 − 110 = 690 dp, which dp2px turns into 2070 px below.
        float maxHeight = displayMetrics.heightPixels / displayMetrics.density - defaultMaxHeight;
        //添加视图内容
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The scroll area grows with its content up to that cap and scrolls past it, which keeps
        // the title and buttons on screen.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(scrollView, dp2px(maxHeight)));
        layout.addView(scrollView);
        LinearLayout contentItemLayout = new LinearLayout(context);
        scrollView.addView(contentItemLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentItemLayout.setGravity(Gravity.START);
        contentItemLayout.setPadding(dp2px(20), dp2px(11), dp2px(20), 0);
        contentItemLayout.setOrientation(LinearLayout.VERTICAL);
        int textColor = Color.parseColor("#ff888888");
        float fontSize = 12;
        TextView textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize / fontScale);
        textView.setText("\t\t欢迎进入游戏，为了您能完整的体验服务，在进入游戏前，本应用需要获取以下权限才能正常使用：");
        contentItemLayout.addView(textView);

        textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize / fontScale);
        textView.setText("\t1）储存空间：用于用户基本信息数据储存，提供游戏加载服务。");
        contentItemLayout.addView(textView);

        textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize / fontScale);
        textView.setText("\t2）设备信息：校验设备信息用以保护个人信息与账号安全。");
        contentItemLayout.addView(textView);

        textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize / fontScale);
        textView.setText("\t3）网络权限：用以实现游戏内的联网功能。");
        contentItemLayout.addView(textView);

        // This fifth line starts empty; it receives the span text built below.
        textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize / fontScale);
        contentItemLayout.addView(textView);

        String content = "更多有关于本产品用户个人信息保护和隐私政策请查看《用户协议与隐私政策》了解详情。如果您同意，请点击下方按钮开始接受我们的服务。";

        // 协议链接的点击区域
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is optional; with null, the span does nothing.
                if (permissionsListener != null) {
                    permissionsListener.clickLink(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The span uses the theme's link color without an underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // Index 24 is where "《" sits in content. The end adds the length of "《用户协议与隐私政策》", which
        // is 11, so the span covers 24 to 35. Editing content or tip shifts these indexes.
        int start = 24;
        int end = start + ("《" + tip + "》").length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        builder.setSpan(span1, start, end, flag);
        // Without LinkMovementMethod, a ClickableSpan in a TextView receives no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setText(builder);
        textView.setPadding(0, dp2px(3.0f), 0, 0);
        //底部按钮
        RelativeLayout bottomLayout = new RelativeLayout(context);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setPadding(0, dp2px(13.0f), 0, dp2px(13.0f));
        int radiusV = dp2px(27.0f);
        // The 27 dp corner radius is larger than half of the 35 dp button height, so the ends come
        // out fully rounded.
        float[] outerR = new float[]{radiusV, radiusV, radiusV, radiusV, radiusV, radiusV, radiusV, radiusV};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        //取消按钮
        ShapeDrawable drawable = new ShapeDrawable(rr);
        int btColor = Color.parseColor("#FFD8D8D8");
        drawable.getPaint().setColor(btColor);
        Button bt = new Button(context);
        bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 / fontScale);
        bt.setText("不同意退出");
        bt.setTextColor(Color.parseColor("#FF333333"));
        bt.setBackground(drawable);
        bt.setPadding(dp2px(15), 0, dp2px(15), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = dp2px(35);
        params.rightMargin = dp2px(20);
        // The generated id lets the confirm button be placed to the right of this one.
        bt.setId(View.generateViewId());
        bottomLayout.addView(bt, params);

        //确定按钮
        bt = new Button(context);
        bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 / fontScale);
        bt.setText("已阅读同意");
        bt.setTextColor(Color.WHITE);
        bt.setPadding(dp2px(15), 0, dp2px(15), 0);
        drawable = new ShapeDrawable(rr);
        btColor = Color.parseColor("#FFFF0300");
        drawable.getPaint().setColor(btColor);
        bt.setBackground(drawable);
        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // getChildAt(0) is the cancel button added just above, so this button sits to its right.
        params.addRule(RelativeLayout.RIGHT_OF, bottomLayout.getChildAt(0).getId());
        params.height = dp2px(35);
        bottomLayout.addView(bt, params);

        contentLayout.addView(bottomLayout);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionsListener != null) {
                    permissionsListener.confirm();
                }
                // The listener is called before dismissing; a null listener still closes the
                // dialog.
                dismiss();
            }
        });
        bottomLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionsListener != null) {
                    permissionsListener.cancel();
                }
                dismiss();
            }
        });
        return contentLayout;
    }

    public static void showDialog(Context context, OnPermissionsListener listener) {
        try {
            // A new dialog is created whenever none is showing, even if an old, hidden one exists.
            // When one is showing, it is kept, and so is its original listener; the listener
            // passed in is not used.
            if (dialog == null || !dialog.isShowing()) {
                dialog = new PermissionsDialog(context, listener);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If creating or showing the dialog throws, the caller is told through cancel, as if
            // the user had declined.
            if (listener != null) {
                listener.cancel();
            }
        }
    }
}
