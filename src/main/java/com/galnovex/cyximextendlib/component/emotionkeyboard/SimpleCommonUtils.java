/*
 * Supplies static helpers for an emoticon keyboard. One prepares the input box, one builds the
 * panel's page set from the default emoji list, and one deletes from the input box by sending a
 * delete key press. Nothing here keeps state, and each call works only on its arguments.
 */
package com.galnovex.cyximextendlib.component.emotionkeyboard;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 表情键盘：表情面板的数据与输入框的删除
 */
public class SimpleCommonUtils {

    /** 普通表情（插入输入框） */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** 大图表情 */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;

    /**
     * 输入框：表情以文字插入，不另作处理
     */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        // Turning single-line mode off lets long text with emoticons wrap onto more lines instead
        // of staying on one line.
        etContent.setSingleLine(false);
    }

    /**
     * 表情面板：默认 emoji，每页 3 行 7 列，最后一格为删除键
     */
    @SuppressWarnings("unchecked")
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        // Each page built here carries the EMOTICON_CLICK_TEXT click type. Three rows by seven
        // columns makes 21 cells a page.
        pageSetAdapter.add(new EmoticonPageSetEntity<EmojiBean>(DefEmoticons.getEmojiList(), 3, 7, true,
                EMOTICON_CLICK_TEXT, emoticonClickListener));
        return pageSetAdapter;
    }

    /**
     * 删除键：删掉光标前的一个字符（表情）
     */
    public static void delClick(EditText editText) {
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        // A real DEL key event lets the EditText's own key handling decide what to remove, instead
        // of this code cutting the text by index.
        KeyEvent event = new KeyEvent(action, code);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }
}
