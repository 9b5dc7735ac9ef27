// Stand-in for XhsEmoticonsKeyboard's emoji set (com.sj.emoji). Works: the Unicode "Emoticons" block
// (U+1F600..U+1F64F) as EmojiBeans, shown as text (no emoji images).
package com.sj.emoji;

import java.util.ArrayList;
import java.util.List;

public class DefEmoticons {
    public static List<EmojiBean> getEmojiList() {
        List<EmojiBean> list = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            list.add(new EmojiBean(new String(Character.toChars(cp))));
        }
        return list;
    }
}
