/*
 * Maps one JSON background entry and one tableBackgroundModel row onto two text fields. A key
 * absent from the JSON leaves its field empty through the implicit no-argument constructor.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A background of the content list: its thumbnail and its image. */
@Entity(tableName = "tableBackgroundModel", primaryKeys = {"id_bg", "link_bg"})
public class BackgroundItem {

    /** The thumbnail's path, relative to the content base. */
    @NonNull
    @ColumnInfo(name = "id_bg")
    @SerializedName("id_bg")
    public String thumbPath = "";

    /** The image's path, relative to the content base. */
    @NonNull
    @ColumnInfo(name = "link_bg")
    @SerializedName("link_bg")
    public String imagePath = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackgroundItem)) return false;
        BackgroundItem other = (BackgroundItem) o;
        // Equal exactly when both key columns match, the case in which Room's INSERT OR REPLACE
        // overwrites the row; hashCode uses the same pair.
        return thumbPath.equals(other.thumbPath) && imagePath.equals(other.imagePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thumbPath, imagePath);
    }
}
