/*
 * A reusable alert dialog built by chained setter calls. The constructor inflates a layout in
 * which the title, message, sub-message and the three buttons all start hidden, and wraps it in a
 * styled Dialog. Each setter writes text or a listener into that view tree and raises a matching
 * flag. show() turns the flags into visibility through applyVisibility, which also fills in
 * defaults, and only then displays the dialog. Button clicks run the caller's listener and then
 * dismiss. setCancelable and setExitOnBack each install the dialog's single key listener, so
 * whichever runs last decides what the back key does.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ViewUtils;

/**
 * 通用对话框
 */
public final class AlertDialogBuilder {
    /**
     * Caller's context, used for the dialog theme and resources. setCancelable casts it to
     * Activity, so it must be one when that method is used.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private Display display;
    /**
     * These flags are read only by applyVisibility when show() runs. A true flag reveals its view;
     * a false one leaves it hidden or triggers a default.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasSubMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    private boolean hasNeutral = false;

    private TextView titleText;
    private TextView messageText;
    private TextView subMessageText;
    private Button positiveButton, negativeButton, neutralButton;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        // The WindowManager comes from the App singleton rather than the passed context.
        WindowManager windowManager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        createDialog();
    }

    /**
     * Hides every part so that only content a setter flags will later appear. Calling it again
     * replaces the dialog and views and discards earlier texts and listeners, but the has* flags
     * keep their values.
     */
    public AlertDialogBuilder createDialog() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_alert_dialog, null);

        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        titleText = (TextView) view.findViewById(R.id.txt_title);
        titleText.setVisibility(View.GONE);

        messageText = (TextView) view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);

        subMessageText = (TextView) view.findViewById(R.id.txt_msg_1);
        subMessageText.setVisibility(View.GONE);

        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);

        neutralButton = (Button) view.findViewById(R.id.btn_neu);
        neutralButton.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        return this;
    }

    public AlertDialogBuilder setMessageGravity(int gravity) {
        messageText.setGravity(gravity);
        return this;
    }

    /**
     * A null title clears the flag, and an empty one shows the placeholder 标题. For example,
     * setTitle("") sets hasTitle true and displays 标题.
     */
    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        if (title == null) {
            hasTitle = false;
        } else if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * Ids of zero or below count as no title and clear the flag.
     */
    public AlertDialogBuilder setTitle(int titleId) {
        hasTitle = true;
        if (titleId <= 0) {
            hasTitle = false;
        } else {
            titleText.setText(titleId);
        }
        return this;
    }

    /**
     * An empty string shows the placeholder 内容. Any call marks the message as present.
     */
    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageText.setText("内容");
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * Same as setMessage(String), with the gravity applied before the text.
     */
    public AlertDialogBuilder setMessage(String msg, int gravity) {
        hasMessage = true;
        messageText.setGravity(gravity);
        if ("".equals(msg)) {
            messageText.setText("内容");
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * An empty string shows the 内容 placeholder. The view is revealed only at show().
     */
    public AlertDialogBuilder setSubMessage(String msg) {
        hasSubMessage = true;
        if ("".equals(msg)) {
            subMessageText.setText("内容");
        } else {
            subMessageText.setText(msg);
        }
        return this;
    }

    public AlertDialogBuilder setMessage(int msgId) {
        hasMessage = true;
        messageText.setText(msgId);
        return this;
    }

    /**
     * The dialog is also dismissed here, so call this before show() or a visible dialog closes.
     */
    public AlertDialogBuilder setCancelable(final boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.dismiss();
        // When not cancelable, back finishes the hosting Activity; other keys, and back on a
        // cancelable dialog, are left to the dialog's own handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (cancel || keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    //finish当前Activity
                    ((Activity) context).finish();
                }
                return true;
            }
        });
        return this;
    }

    /**
     * The key listener set here replaces any listener from setCancelable, so call only the one
     * whose back behaviour is wanted.
     */
    public AlertDialogBuilder setExitOnBack() {
        // Making the dialog non-cancelable also stops a touch outside the window from closing it.
        dialog.setCancelable(false);
        // Only the back key exits the app, once on release; returning true stops the dialog from
        // handling the key itself.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    //退出应用
                    App.getInstance().exitApp();
                }
                return true;
            }
        });
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Null or empty text falls back to 确定. The wrapper runs the caller's listener first, while the
     * dialog is still showing, then dismisses it; a null listener just dismisses.
     */
    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener clickListener) {
        hasPositive = true;
        if (TextUtils.isEmpty(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Ids of zero or below fall back to 确定. Click handling matches the String version.
     */
    public AlertDialogBuilder setPositiveButton(int textId, final View.OnClickListener clickListener) {
        hasPositive = true;
        if (textId <= 0) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(textId);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Null or empty text falls back to 取消. The caller's listener runs before the dismiss.
     */
    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener clickListener) {
        hasNegative = true;
        if (TextUtils.isEmpty(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Ids of zero or below fall back to 取消.
     */
    public AlertDialogBuilder setNegativeButton(int textId, final View.OnClickListener clickListener) {
        hasNegative = true;
        if (textId <= 0) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(textId);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Maps the flags onto visibility and layout, and is called only from show().
     */
    private void applyVisibility() {
        // With neither a title nor a message, the title shows 温馨提示. hasTitle stays false, so the
        // else branch below still adjusts the button margin and the message style.
        if (!hasTitle && !hasMessage) { //title: no and message: no
            titleText.setText("温馨提示");
            titleText.setVisibility(View.VISIBLE);
        }

        if (hasTitle) { //title: yes
            titleText.setVisibility(View.VISIBLE);
        } else { //title: no
            //set top margin for the button row
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((LinearLayout) positiveButton.getParent()).getLayoutParams();
            lp.setMargins((int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(8), (int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(0));

            //set style for message text
            messageText.setTextColor(context.getResources().getColor(R.color.text_title));
            // A bare float passed to setTextSize is read as sp.
            messageText.setTextSize(17);
        }
        if (hasMessage) { //message: yes
            messageText.setVisibility(View.VISIBLE);
        }

        if (hasSubMessage) { //sub-message: yes
            subMessageText.setVisibility(View.VISIBLE);
        }

        // With no button flagged, a 确定 button is shown that only dismisses. Each later branch
        // reveals exactly the buttons whose flags are set.
        if (!hasPositive && !hasNegative && !hasNeutral) { //positive: no and negative: no and neutral: no
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else if (hasPositive && !hasNegative && !hasNeutral) { // positive: yes and negative: no and neutral: no
            positiveButton.setVisibility(View.VISIBLE);
        } else if (!hasPositive && hasNegative && !hasNeutral) { // positive: no and negative: yes and neutral: no
            negativeButton.setVisibility(View.VISIBLE);
        } else if (!hasPositive && !hasNegative && hasNeutral) { // positive: no and negative: no and neutral: yes
            neutralButton.setVisibility(View.VISIBLE);
        } else if (hasPositive && hasNegative && !hasNeutral) { // positive: yes and negative: yes and neutral: no
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        } else if (!hasPositive && hasNegative && hasNeutral) { // positive: no and negative: yes and neutral: yes
            negativeButton.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
        } else if (hasPositive && !hasNegative && hasNeutral) { // positive: yes and negative: no and neutral: yes
            positiveButton.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
        } else if (hasPositive && hasNegative && hasNeutral) { // positive: yes and negative: yes and neutral: yes
            positiveButton.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility is applied only here. Setters called after show() change text but not what is
     * visible until show() runs again.
     */
    public void show() {
        // Running this more than once is harmless, since it only sets visibility, fixed text,
        // margins and styles.
        applyVisibility();
        dialog.show();
    }


}
