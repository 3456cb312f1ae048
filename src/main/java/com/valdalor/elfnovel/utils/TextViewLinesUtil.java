/*
 * Predicts how many lines a TextView's current text will take at a given outer width, without
 * waiting for the view's own layout. It subtracts the compound padding and builds a StaticLayout
 * that copies the view's paint, line spacing, font padding and ellipsize settings: through
 * StaticLayout.Builder on API 23 and above, through the older constructor below that. The
 * resulting line count is then capped by the view's maxLines.
 */
package com.valdalor.elfnovel.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewLinesUtil {




    public static int getTextViewLines(TextView textView, int width) {
        int contentWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        int lineCount;
        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= 23) {
            layout = getStaticLayout23(textView, contentWidth);
        } else {
            layout = getStaticLayout(textView, contentWidth);
        }
        lineCount = layout.getLineCount();

        // Example: 5 laid-out lines with maxLines 3 returns 3; with maxLines 8 it returns 5.
        if (textView.getMaxLines() > lineCount) {
            return lineCount;
        } else {
            return textView.getMaxLines();
        }
    }

    private static StaticLayout getStaticLayout23(TextView textView, int width) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width);
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        builder.setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR);
        builder.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier());
        builder.setIncludePad(textView.getIncludeFontPadding());
        builder.setBreakStrategy(textView.getBreakStrategy());
        builder.setHyphenationFrequency(textView.getHyphenationFrequency());
        // -1 from getMaxLines means no line limit, so the largest int is passed instead.
        builder.setMaxLines(textView.getMaxLines() == -1 ? 2147483647 : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= 26) {
            // Justification mode exists only from API 26, so it is copied only there.
            builder.setJustificationMode(textView.getJustificationMode());
        }

        // Ellipsizing is applied only when the view has no key listener, and uses the full content
        // width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(width);
        }

        return builder.build();
    }

    private static StaticLayout getStaticLayout(TextView textView, int width) {
        // This constructor takes no maxLines, break strategy or hyphenation, and expects the
        // spacing multiplier before the extra spacing.
        return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), width);
    }

}
