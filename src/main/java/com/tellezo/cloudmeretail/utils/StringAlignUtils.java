package com.tellezo.cloudmeretail.utils;

/**
 * Alignment of receipt text within a line of a given number of characters.
 */
public class StringAlignUtils {

    public enum Alignment {
        CENTER
    }

    private int maxChars;
    private Alignment alignment;

    /**
     * Stores the line width and alignment; CENTER is the only alignment offered.
     */
    public StringAlignUtils(int maxChars, Alignment alignment) {
        this.maxChars = maxChars;
        this.alignment = alignment;
    }
}
