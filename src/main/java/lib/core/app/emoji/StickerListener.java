package lib.core.app.emoji;

/**
 * Receives what the user picks in the emoticon picker: an emoji code such as "[smile]", or
 * "/DEL" for the delete key.
 */
public interface StickerListener {
    void insertEmoticon(String symbol);
}
