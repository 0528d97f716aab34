/*
 * Orders channels by one index key taken from each nickname's pinyin spelling. indexLetter reduces
 * a nickname to a single uppercase letter from A to Z, or to "#". compare ranks only these keys,
 * so two nicknames with the same key compare as equal.
 */
package app.sort;

import app.common.pinyin.PinyinConverter;

import com.galnenia.factory.db.ChannelDB;

import java.util.ArrayList;
import java.util.Comparator;

public class NicknameComparator implements Comparator<ChannelDB> {
    @Override
    public int compare(ChannelDB o1, ChannelDB o2) {
        // Keys of "#" order after letter keys; letter keys compare alphabetically, and equal keys
        // are equal.
        if (indexLetter(o1.getNickname()).equals(indexLetter(o2.getNickname()))) {
            return 0;
        } else if (indexLetter(o1.getNickname()).equals("@") || indexLetter(o2.getNickname()).equals("#")) {
            return -1;
        } else if (indexLetter(o1.getNickname()).equals("#") || indexLetter(o2.getNickname()).equals("@")) {
            return 1;
        } else
        {
            return indexLetter(o1.getNickname()).compareTo(indexLetter(o2.getNickname()));
        }
    }

    public String indexLetter(String str) {
        // Only the first character of the joined token text matters; for example, a first token
        // whose text starts with "z" gives the key "Z".
        ArrayList<PinyinConverter.Token> pinyin = PinyinConverter.getInstance().get(str);
        StringBuilder sb = new StringBuilder();
        if (pinyin != null && pinyin.size() > 0)
            for (PinyinConverter.Token token : pinyin) {
                // 类型为2时取转换后的文字，否则取原文
                if (token.type == 2) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        // A null or empty conversion, or a first character outside A to Z such as a digit, gives
        // the key "#".
        if (sb.length() == 0)
            return "#";
        else {
            String s = sb.toString().substring(0, 1).toUpperCase();
            if (s.matches("[A-Z]"))
                return s.toUpperCase();
            else return "#";
        }
    }
}
