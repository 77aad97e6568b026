package com.pk.im.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.pk.im.entity.Emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The faces of the chat and the comments. A face travels in the text as its token ("[微笑]"); shown, each known token
 * is drawn as its emoji character, while the text underneath keeps the token.
 */
public class FaceManager {

    private static final String[][] FACES = {
            {"[微笑]", "🙂"}, {"[大笑]", "😄"}, {"[偷笑]", "🤭"}, {"[流泪]", "😢"}, {"[大哭]", "😭"},
            {"[害羞]", "😊"}, {"[惊讶]", "😮"}, {"[发怒]", "😠"}, {"[调皮]", "😜"}, {"[呲牙]", "😁"},
            {"[疑问]", "🤔"}, {"[再见]", "👋"}, {"[强]", "👍"}, {"[握手]", "🤝"}, {"[抱拳]", "🙏"},
            {"[OK]", "👌"}, {"[爱心]", "❤"}, {"[玫瑰]", "🌹"}, {"[咖啡]", "☕"}, {"[庆祝]", "🎉"}};

    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+]");
    private static final ArrayList<Emoji> emojiList = new ArrayList<>();
    private static final Map<String, String> glyphs = new HashMap<>();

    /** Builds the face list (once). */
    public static synchronized void loadFaceFiles() {
        if (!emojiList.isEmpty()) return;
        for (String[] face : FACES) {
            Emoji emoji = new Emoji();
            emoji.setFilter(face[0]);
            emojiList.add(emoji);
            glyphs.put(face[0], face[1]);
        }
    }

    public static ArrayList<Emoji> getEmojiList() {
        loadFaceFiles();
        return emojiList;
    }

    /** The character a face token is drawn as, or null if it is no face. */
    public static String getGlyph(String token) {
        loadFaceFiles();
        return glyphs.get(token);
    }

    public static boolean isFaceChar(String text) {
        return getGlyph(text) != null;
    }

    /** Puts text in an input with its faces drawn; typing keeps the cursor where it was. */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        int cursor = view.getSelectionStart();
        view.setText(faces(text));
        if (typing && view instanceof EditText && cursor >= 0) {
            ((EditText) view).setSelection(Math.min(cursor, view.length()));
        }
    }

    /** Shows text (a message, a comment) with its faces drawn. */
    public static void handlerEmojiText1(TextView view, String text, boolean typing) {
        handlerEmojiText(view, text, typing);
    }

    private static CharSequence faces(String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        Matcher m = TOKEN.matcher(s);
        while (m.find()) {
            String glyph = getGlyph(m.group());
            if (glyph != null) {
                s.setSpan(new FaceSpan(glyph), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /** Draws a face token as its character. */
    private static class FaceSpan extends ReplacementSpan {
        private final String glyph;

        FaceSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) paint.getFontMetricsInt(fm);
            return Math.round(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(glyph, x, y, paint);
        }
    }
}
