/*
 * Serializable holder of a followed user's nickname and avatar path. There are no setters, so
 * nothing in this class writes the fields after construction.
 */
package com.lorromex.aijiyuan._activity._focus;

import java.io.Serializable;

public class FocusUser implements Serializable {
    private String nickName;
    private String headPath;

    public String getNickName() {
        return nickName;
    }

    public String getHeadPath() {
        return headPath;
    }
}
