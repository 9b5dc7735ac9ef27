// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.interfaces). Works: called by PageSetAdapter's pages when an
// emoticon (o = the item, isDelBtn false) or the delete cell (o = null, isDelBtn true) is tapped.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
