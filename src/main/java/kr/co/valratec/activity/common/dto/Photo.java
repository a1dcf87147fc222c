package kr.co.valratec.activity.common.dto;

import org.apache.commons.lang3.Strings;

public class Photo {
    /**
     * Starts at -1 until a position is assigned.
     */
    public int index = -1;
    public String path;
    public boolean selected = false;

    // Two photos are equal when their paths are equal.
    @Override
    public final boolean equals(Object obj) {
        String ownPath = this.path;
        // obj must be a non-null Photo; anything else throws before the comparison.
        String otherPath = ((Photo) obj).path;
        return Strings.CS.equals(ownPath, otherPath);
    }
}
