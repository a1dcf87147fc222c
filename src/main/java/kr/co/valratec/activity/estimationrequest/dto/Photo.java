/*
 * Selectable photo record whose position starts at -1; equality compares only path, and two null
 * paths count as equal.
 */
package kr.co.valratec.activity.estimationrequest.dto;

import org.apache.commons.lang3.StringUtils;

public class Photo {
    public boolean selected = false;
    public int position = -1;
    public String path;

    @Override
    public final boolean equals(Object o) {
        Photo p = (Photo)o;
        return StringUtils.equals(path, p.path);
    }
}
