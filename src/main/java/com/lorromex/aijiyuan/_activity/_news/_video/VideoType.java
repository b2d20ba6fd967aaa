/*
 * Read-only id and display name of one video category.
 */
package com.lorromex.aijiyuan._activity._news._video;

public class VideoType {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
