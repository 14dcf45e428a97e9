package com.syvemex.learnportuguese.utils;

/**
 * Stand-in for the app's string decoder, which is not part of this source. It decodes nothing:
 * decrypt returns the text it is given, and data.dat holds its texts as they are shown.
 */
public class DecodeUtil {

    /**
     * Returns its argument unchanged, so null in gives null out.
     */
    public String decrypt(String text) {
        return text;
    }
}
