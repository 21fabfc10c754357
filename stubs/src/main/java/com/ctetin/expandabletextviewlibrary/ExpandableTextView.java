// A small working stand-in for ExpandableTextView (com.ctetin), written from its callers: a
// TextView showing its content folded to a few lines with an ellipsis; a click unfolds it or
// folds it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 4;
    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    public String getContent() {
        return content;
    }

    /** Shows new content folded. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setText(this.content);
    }
}
