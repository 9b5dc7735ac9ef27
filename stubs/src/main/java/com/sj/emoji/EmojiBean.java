// Stand-in for XhsEmoticonsKeyboard's emoji bean (com.sj.emoji). Works: one emoji as text.
package com.sj.emoji;

public class EmojiBean {
    /** The emoji's text (Unicode characters). */
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
