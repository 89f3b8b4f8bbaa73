/*
 * Maps one object of the JSON animation list (via Gson) and one tableAnimModel row (via Room) onto
 * the same three text fields. Gson builds it through the implicit no-argument constructor, so a
 * key absent from the JSON leaves its field empty.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** An icon animation of the content list: a thumbnail and the zip of its frames. */
@Entity(tableName = "tableAnimModel", primaryKeys = {"id_zip", "link_thumb", "link_zip"})
public class AnimItem {

    // Both the Room column and the JSON key are id_zip; the empty default keeps a new item within
    // @NonNull.
    @NonNull
    @ColumnInfo(name = "id_zip")
    @SerializedName("id_zip")
    public String id = "";

    /** The thumbnail's path, relative to the content base. */
    @NonNull
    @ColumnInfo(name = "link_thumb")
    @SerializedName("link_thumb")
    public String thumbPath = "";

    /** The zip's path, relative to the content base. */
    @NonNull
    @ColumnInfo(name = "link_zip")
    @SerializedName("link_zip")
    public String zipPath = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimItem)) return false;
        AnimItem other = (AnimItem) o;
        // Compares exactly the primary-key columns, so two items are equal when they would occupy
        // the same row; hashCode hashes the same three fields.
        return id.equals(other.id) && thumbPath.equals(other.thumbPath) && zipPath.equals(other.zipPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, thumbPath, zipPath);
    }
}
