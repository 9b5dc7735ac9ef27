// Stand-in for XhsEmoticonsKeyBoard (sj.keyboard, a modified local copy of XhsEmoticonsKeyboard). Works: a
// RelativeLayout that inflates the bar (keyboard_userdef: voice/text switch, EmoticonsEditText, hold-to-talk
// AudioRecorderButton, face, multimedia and send buttons, FuncLayout) and the emoticon panel
// (keyborad_func_emoticon_userdef: a ViewPager for the PageSetAdapter); switches voice/text, opens and
// closes the func panels, shows the send button while there is text, and follows the soft keyboard
// (OnSoftPop/OnSoftClose, from the window's visible frame).
package sj.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.keyboard.view.R;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends RelativeLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected LayoutInflater mInflater;
    protected ImageView mBtnVoiceOrText;
    protected AudioRecorderButton mBtnVoice;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnFace;
    protected View mBtnMultimedia;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;
    protected ViewPager mEmoticonsPager;
    private boolean mSoftKeyboardOpen;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkSoftKeyboard);
    }

    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.keyboard_userdef, this);
    }

    protected View inflateFunc() {
        return mInflater.inflate(R.layout.keyborad_func_emoticon_userdef, null);
    }

    protected void initView() {
        mBtnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        mBtnVoice = findViewById(R.id.btn_voice);
        mEtChat = findViewById(R.id.et_chat);
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);
        mBtnVoiceOrText.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        // a touch on the input brings the soft keyboard in place of an open panel
        mEtChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !mEtChat.isFocused()) {
                mEtChat.setFocusable(true);
                mEtChat.setFocusableInTouchMode(true);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN && mLyKvml.getVisibility() == VISIBLE) {
                mLyKvml.hideAllFuncView();
            }
            return false;
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                mBtnSend.setVisibility(hasText ? VISIBLE : GONE);
                mBtnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    protected void initFuncView() {
        View emoticons = inflateFunc();
        if (emoticons != null) {
            mLyKvml.addFuncView(FUNC_TYPE_EMOTION, emoticons);
            mEmoticonsPager = emoticons.findViewById(R.id.view_epv);
        }
        mLyKvml.setOnFuncChangeListener(this);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (mEmoticonsPager != null) mEmoticonsPager.setAdapter(pageSetAdapter);
    }

    /** Adds the apps (multimedia) panel. */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    /** Adds a panel under its own key, opened with toggleFuncView(key). */
    public void addOtherView(int key, View view) {
        mLyKvml.addFuncView(key, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    protected void toggleFuncView(int key) {
        mLyKvml.toggleFuncView(key, mSoftKeyboardOpen, mEtChat);
    }

    /** Sets the open panel's height in px. */
    protected void setFuncViewHeight(int height) {
        mLyKvml.setHeight(height);
    }

    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
    }

    @Override
    public void onFuncChange(int key) {
        mBtnFace.setSelected(key == FUNC_TYPE_EMOTION);
        checkVoice();
    }

    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
    }

    protected void showVoice() {
        reset();
        mEtChat.setVisibility(GONE);
        mBtnFace.setVisibility(GONE);
        mBtnVoice.setVisibility(VISIBLE);
    }

    protected void checkVoice() {
        mBtnVoiceOrText.setSelected(mBtnVoice.isShown());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_voice_or_text) {
            if (mEtChat.isShown()) {
                showVoice();
            } else {
                showText();
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }
            checkVoice();
        } else if (id == R.id.btn_face) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (id == R.id.btn_multimedia) {
            toggleFuncView(FUNC_TYPE_APPPS);
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public AudioRecorderButton getBtnVoice() {
        return mBtnVoice;
    }

    /** The soft keyboard opened with this height (px): panels open at that height from now on. */
    public void OnSoftPop(int height) {
        mLyKvml.setDefaultHeight(height);
    }

    /** The soft keyboard closed. */
    public void OnSoftClose() {
        if (mLyKvml.getCurrentFuncKey() == FuncLayout.NONE) mLyKvml.setVisibility(GONE);
    }

    private void checkSoftKeyboard() {
        View root = getRootView();
        if (root == null || root.getHeight() == 0) return;
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = root.getHeight() - visible.bottom;
        boolean open = keyboardHeight > root.getHeight() / 4;
        if (open && !mSoftKeyboardOpen) {
            mSoftKeyboardOpen = true;
            OnSoftPop(keyboardHeight);
        } else if (!open && mSoftKeyboardOpen) {
            mSoftKeyboardOpen = false;
            OnSoftClose();
        }
    }
}
