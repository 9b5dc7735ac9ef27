// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data): an emoticon whose content is inserted as text. Works.
package sj.keyboard.data;

public class EmoticonEntity {
    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
