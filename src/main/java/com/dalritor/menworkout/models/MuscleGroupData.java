/*
 * Holds one muscle group entry for a list: its display name, an int image identifier and two
 * separate lock flags, each readable and settable after construction.
 */
package com.dalritor.menworkout.models;

import com.dalritor.menworkout.MuscleGroupRecyclerViewList;

public class MuscleGroupData extends MuscleGroupRecyclerViewList {
    public String groupName;
    public int groupImage;
    private boolean isLock;

    public boolean isVideoUnLock() {
        return isVideoUnLock;
    }

    public void setVideoUnLock(boolean videoUnLock) {
        isVideoUnLock = videoUnLock;
    }

    /**
     * Independent of isLock; the constructor sets the two flags separately.
     */
    private boolean isVideoUnLock;

    public MuscleGroupData(String groupName, int groupImage, boolean isLock,boolean isVideoUnLock) {
        this.groupName = groupName;
        this.groupImage = groupImage;
        this.isLock = isLock;
        this.isVideoUnLock = isVideoUnLock;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
