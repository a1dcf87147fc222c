package kr.co.valratec.activity.estimationrequest.dto;

/**
 * An area the user picked for an estimation request: its id and the names shown for it.
 * groupName and areaName are null when only the id is known.
 */
public class SelectedArea {
    public final int areaId;
    public final String groupName;
    public final String areaName;

    public SelectedArea(int areaId, String groupName, String areaName) {
        this.areaId = areaId;
        this.groupName = groupName;
        this.areaName = areaName;
    }
}
