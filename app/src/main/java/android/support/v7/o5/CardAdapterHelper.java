package android.support.v7.o5;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card gallery: every card is itemWidth wide with itemPadding
 * between cards, and the first and last cards can be centred in the list.
 */
public class CardAdapterHelper {
    private final int itemWidth;
    private final int itemPadding;
    private ViewGroup parent;

    public CardAdapterHelper(int itemWidth, int itemPadding) {
        this.itemWidth = itemWidth;
        this.itemPadding = itemPadding;
    }

    /**
     * 设置条目左右间距（首尾条目居中）
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int half = itemPadding / 2;
        int parentWidth = parent == null ? 0 : parent.getWidth();
        int edge = Math.max(half, (parentWidth - itemWidth) / 2);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.leftMargin = position == 0 ? edge : half;
        mlp.rightMargin = position == itemCount - 1 ? edge : half;
        itemView.setLayoutParams(mlp);
    }

    /**
     * 设置条目宽度
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        this.parent = parent;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = itemWidth;
        itemView.setLayoutParams(lp);
    }
}
