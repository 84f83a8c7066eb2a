/*
 * Builds a pay-password sheet in code and collects up to six digits from its own number pad. Key
 * taps go through onKey, which edits the pwd buffer and redraws the six boxes as dots. The sixth
 * digit passes the whole string to the Sure callback. The close button and the forgot link also
 * report to Sure. The owner shows errors with setWrongMsg and restarts input with clearPwd.
 */
package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password sheet: a close button, six digit boxes, an error line, a "forgot password" link
 * and a number pad. When the sixth digit is entered the password goes to Sure.sure.
 */
public class PayPasswordView extends LinearLayout {

    /**
     * Callbacks to the owner: sure gets the six digits, dismiss follows the close button, and
     * reset follows the forgot-password link.
     */
    public interface Sure {
        void sure(String pwd);

        void dismiss();

        void reset();
    }

    private static final int PWD_LENGTH = 6;

    /**
     * Digits typed so far; its length, 0 to 6, decides how many boxes show a dot.
     */
    private final StringBuilder pwd = new StringBuilder();
    private final TextView[] boxes = new TextView[PWD_LENGTH];
    private final TextView tvWrongMsg;
    /**
     * May be null; every callback is skipped until setSure is called.
     */
    private Sure sure;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvClose = text(context, "×", 22);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sure != null) {
                    sure.dismiss();
                }
            }
        });
        header.addView(tvClose, new LayoutParams(dp(40), LayoutParams.WRAP_CONTENT));
        TextView tvTitle = text(context, "请输入支付密码", 16);
        tvTitle.setGravity(Gravity.CENTER);
        header.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // An empty 40 dp spacer mirrors the close button so the weighted title is centred across
        // the whole row.
        header.addView(new View(context), new LayoutParams(dp(40), 1));
        addView(header);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setPadding(0, dp(16), 0, dp(8));
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = text(context, "", 20);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Zero width with weight 1 shares the row equally among the six boxes.
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.setMargins(dp(3), 0, dp(3), 0);
            boxRow.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxRow);

        tvWrongMsg = text(context, "", 13);
        tvWrongMsg.setTextColor(Color.RED);
        addView(tvWrongMsg);

        TextView tvForget = text(context, "忘记密码？", 13);
        tvForget.setTextColor(Color.parseColor("#3F7EF5"));
        tvForget.setGravity(Gravity.END);
        tvForget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sure != null) {
                    sure.reset();
                }
            }
        });
        addView(tvForget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // Twelve keys fill a 3-by-4 grid; the empty string keeps the bottom-left cell blank so 0
        // sits in the middle column.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String key : keys) {
            TextView tvKey = text(context, key, 20);
            tvKey.setGravity(Gravity.CENTER);
            // Weight 1 on both specs, with width set to 0 below, spreads the three columns evenly
            // across the pad.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = dp(52);
            // The blank cell gets no listener, so tapping it does nothing.
            if (!key.isEmpty()) {
                tvKey.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            keypad.addView(tvKey, lp);
        }
        addView(keypad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSure(Sure sure) {
        this.sure = sure;
    }

    public void setWrongMsg(String msg) {
        tvWrongMsg.setText(msg);
    }

    /**
     * Empties the entered digits.
     */
    public void clearPwd() {
        // Leaves the error line as it is; only the digits and their dots are cleared.
        pwd.setLength(0);
        showBoxes();
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer is ignored.
            if (pwd.length() > 0) {
                pwd.deleteCharAt(pwd.length() - 1);
            }
        } else if (pwd.length() < PWD_LENGTH) {
            pwd.append(key);
        }
        showBoxes();
        // Runs after the boxes are redrawn, so the sixth dot shows before the owner receives the
        // password.
        if (pwd.length() == PWD_LENGTH && sure != null) {
            sure.sure(pwd.toString());
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Shows a dot rather than the digit, and empties every box past the buffer's length.
            boxes[i].setText(i < pwd.length() ? "●" : "");
        }
    }

    private TextView text(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density, truncating; e.g. 16 dp at density 3 gives 48
        // px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
