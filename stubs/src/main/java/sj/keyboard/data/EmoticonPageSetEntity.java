// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data). Works: a set of emoticons shown by PageSetAdapter as
// pages of line x row cells (the last cell a delete key when showDelBtn); taps go to the listener with the
// given actionType.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonPageSetEntity<T> {
    private final List<T> emoticonList;
    private final int line;
    private final int row;
    private final boolean showDelBtn;
    private final int actionType;
    private final EmoticonClickListener<T> listener;

    public EmoticonPageSetEntity(List<T> emoticonList, int line, int row, boolean showDelBtn, int actionType,
                                 EmoticonClickListener<T> listener) {
        this.emoticonList = emoticonList != null ? emoticonList : new ArrayList<>();
        this.line = Math.max(1, line);
        this.row = Math.max(1, row);
        this.showDelBtn = showDelBtn;
        this.actionType = actionType;
        this.listener = listener;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public int getActionType() {
        return actionType;
    }

    public EmoticonClickListener<T> getListener() {
        return listener;
    }

    private int perPage() {
        return Math.max(1, line * row - (showDelBtn ? 1 : 0));
    }

    public int getPageCount() {
        return Math.max(1, (emoticonList.size() + perPage() - 1) / perPage());
    }

    public List<T> getPage(int page) {
        int from = Math.min(page * perPage(), emoticonList.size());
        return emoticonList.subList(from, Math.min(from + perPage(), emoticonList.size()));
    }
}
