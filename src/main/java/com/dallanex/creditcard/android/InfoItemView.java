/*
 * Builds a detail page for one FAQ entry taken by index from CreditCardFaq.entries. The page shows
 * a bold centred title, then an icon from createIcon, then the entry's code text converted from
 * full-width to half-width characters. When the entry lists items, an image named by the first
 * item follows. The entry is looked up once in the constructor and read again when buildContent
 * fills the layout.
 */
package com.dallanex.creditcard.android;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 显示一个条目的标题、内容及图片.
 */
public class InfoItemView extends BankFormView {

    private BankGroup item;

    public InfoItemView(DallanexActivity mContext, int id) {
        super(mContext, "", true);
        // The looked-up entry must be a BankGroup, or this cast throws ClassCastException.
        item = (BankGroup) CreditCardFaq.entries.get(id);
    }

    /**
     * 全角转半角
     * 
     * @param s 原字符串
     * @return 转换后的字符串
     */
    public static String toHalfWidth(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                // 全角空格为12288，半角空格为32
                c[i] = (char) 32;
                continue;
            }
            // The strict bounds cover 65281 to 65374 only. For example, full-width 'Ａ' (65313)
            // minus 65248 gives 65, which is 'A'. Each char maps to exactly one char, so the
            // result has the same length as the input.
            if (c[i] > 65280 && c[i] < 65375) {
                // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 构建内容区域
     */
    @Override
    protected void buildContent(LinearLayout LayoutContent) {
        LayoutContent.setPadding(DensityUtil.dpToPx(activity, 10), 0, DensityUtil.dpToPx(activity, 10), 0);

        // 标题
        TextView name = new TextView(activity);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(CommonLayoutParams.matchWidthParams);
        nameParams.setMargins(0, DensityUtil.dpToPx(activity, 10), 0, 0);
        name.setLayoutParams(nameParams);
        SpannableString styledText = new SpannableString(item.getName());
        // The bold and colour spans both cover the whole title, from 0 to its length.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getName().length(), 33); // 字符加粗显示
        styledText.setSpan(new ForegroundColorSpan(0xff4D4D4D), 0, item.getName().length(), 33);
        name.setText(styledText);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutContent.addView(name);

        LayoutContent.addView(createIcon(""));

        // 显示内容
        TextView code = new TextView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonLayoutParams.matchWidthParams);
        lp.setMargins(0, DensityUtil.dpToPx(activity, 10), 0, 0);
        code.setLayoutParams(lp);

        SpannableString codeStr = new SpannableString(toHalfWidth(item.getCode()));
        // These spans use the original code's length. toHalfWidth keeps the length unchanged, so
        // the spans cover the whole converted text.
        codeStr.setSpan(new StyleSpan(Typeface.NORMAL), 0, item.getCode().length(), 33);
        codeStr.setSpan(new ForegroundColorSpan(0xff4D4D4D), 0, item.getCode().length(), 33);

        code.setText(codeStr);
        code.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutContent.addView(code);

        // The image is added only for a non-null, non-empty items array. Only its first element is
        // used, as a drawable resource name looked up through ResourceLookup.
        if (item.getItems() != null && item.getItems().length != 0) {
            ImageView codeIcon = new ImageView(activity);
            LinearLayout.LayoutParams codeImgParams = new LinearLayout.LayoutParams(CommonLayoutParams.matchWidthParams);
            codeImgParams.gravity = Gravity.CENTER_HORIZONTAL;
            codeIcon.setLayoutParams(codeImgParams);
            int id = ResourceLookup.getDrawableId(activity, item.getItems()[0]);
            codeIcon.setImageResource(id);
            LayoutContent.addView(codeIcon);
        }

    }

}
