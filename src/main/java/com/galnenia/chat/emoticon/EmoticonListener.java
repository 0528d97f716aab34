package com.galnenia.chat.emoticon;

import lib.core.app.emoji.StickerListener;

/**
 * The chat screen's side of the emoticon picker (see StickerListener.insertEmoticon).
 */
public interface EmoticonListener extends StickerListener {
}
